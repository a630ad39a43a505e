package com.zalnerio.CourierMgmt.FeatureTests;

import cucumber.api.junit.Cucumber;

import org.junit.runner.RunWith;

/**
 * Runs the Cucumber feature tests under JUnit.
 */
@RunWith(Cucumber.class)
public class FeatureTestRunner {
}
