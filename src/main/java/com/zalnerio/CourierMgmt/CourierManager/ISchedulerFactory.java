/*
 * Hides how a Scheduler is created behind one factory method.
 */
package com.zalnerio.CourierMgmt.CourierManager;

public interface ISchedulerFactory {

	Scheduler CreateScheduler();
}
