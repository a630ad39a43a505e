Feature: Booking deliveries onto couriers

  Background:
    Given a scheduler on the Venice map
    And couriers at these places:
      | Anna  | Bridge of Sighs |
      | Bruno | Venice Station  |
    When the deliveries are booked as "VE":
      | Weight | Origin         | Destination            |
      | 5      | Rialto Bridge  | Gallerie del'Accademia |
      | 10     | Venice Station | Bridge of Sighs        |
      | 8      | Rialto Bridge  | Venice Station         |

  Scenario: Each delivery goes to the courier who is free earliest
    Then the bookings are:
      | Ref  | Courier | Pickup from            | Minutes | Fare |
      | VE-1 | Anna    | Bridge of Sighs        | 16      | 1500 |
      | VE-2 | Bruno   | Venice Station         | 30      | 3000 |
      | VE-3 | Anna    | Gallerie del'Accademia | 20      | 1600 |
    And "VE-3" is picked up after "VE-1" is dropped off, the waiting time and its pickup route
    And every booking's details name the courier that has it

  Scenario: A valuable corrosive parcel pays a premium
    When "VE-2" is Corrosive and worth 12000
    Then the fare of "VE-2" is 6760

  Scenario: A courier's next free place and time
    Then "Anna" is next free at "Venice Station", the waiting time after "VE-3" is dropped off
    And "Anna" could arrive at "Bridge of Sighs" 30 minutes after she is next free
    And "Anna" could arrive at "venice station" 0 minutes after she is next free

  Scenario: Removing a courier takes its bookings with it
    When courier "Bruno" is removed
    Then the bookings left are "VE-1, VE-3"
    And removing courier "Carla" gives nothing

  Scenario: A delivery with no origin is refused
    When a delivery of 3 kg from "" to "Rialto Bridge" is booked
    Then it is refused with "Route origin is empty"
