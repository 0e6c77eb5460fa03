package orbotix.sphero;

import orbotix.robot.base.Robot;

/** Stand-in for the robot SDK (no registry serves it). */
public interface ConnectionListener {
	void onConnected(Robot robot);

	void onConnectionFailed(Robot robot);

	void onDisconnected(Robot robot);
}
