package orbotix.sphero;

import orbotix.robot.base.CollisionDetectedAsyncData;

/** Stand-in for the robot SDK (no registry serves it). */
public interface CollisionListener {
	void collisionDetected(CollisionDetectedAsyncData collisionData);
}
