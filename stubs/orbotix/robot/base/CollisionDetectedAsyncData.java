package orbotix.robot.base;

/** Stand-in for the robot SDK (no registry serves it): a collision the robot reported. */
public class CollisionDetectedAsyncData {
}
