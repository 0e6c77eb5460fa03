package orbotix.sphero;

import android.bluetooth.BluetoothDevice;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import orbotix.robot.base.CollisionDetectedAsyncData;
import orbotix.robot.base.Robot;

/**
 * Stand-in for the robot SDK (no registry serves it; the robot is a device): keeps the state its
 * getters return and logs each command it gets, tag Sphero.
 */
public class Sphero extends Robot {
	/** A new robot shows orange. */
	private int red = 255, green = 128, blue = 0;
	private boolean detecting;
	private final List<CollisionListener> collisionListeners = new ArrayList<>();
	private final Configuration configuration = new Configuration();
	private final CollisionControl collisionControl = new CollisionControl();

	public Sphero(BluetoothDevice device) {
		super(device);
	}

	@Override
	protected void connect() throws IOException {
		super.connect();
		detecting = true;
	}

	public void drive(float heading, float speed) {
		log("drive " + heading + " " + speed);
	}

	public void stop() {
		log("stop");
	}

	public void setColor(int red, int green, int blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
		log("setColor " + red + " " + green + " " + blue);
	}

	public int getUserColorRedIntensity() {
		return red;
	}

	public int getUserColorGreenIntensity() {
		return green;
	}

	public int getUserColorBlueIntensity() {
		return blue;
	}

	public void setBackLEDBrightness(float brightness) {
		log("setBackLEDBrightness " + brightness);
	}

	public void startCalibration() {
		log("startCalibration");
	}

	public void rotate(float heading) {
		log("rotate " + heading);
	}

	public void stopCalibration(boolean saveHeading) {
		log("stopCalibration " + saveHeading);
	}

	public void enableStabilization(boolean enable) {
		log("enableStabilization " + enable);
	}

	public Configuration getConfiguration() {
		return configuration;
	}

	public CollisionControl getCollisionControl() {
		return collisionControl;
	}

	/** The robot's side: a collision reaches the listeners unless detection stopped since it connected. */
	public void collide() {
		log("collision");
		if (detecting)
			for (CollisionListener listener : new ArrayList<>(collisionListeners))
				listener.collisionDetected(new CollisionDetectedAsyncData());
	}

	public class Configuration {
		/** Vector drive goes off, as do the other flags. */
		public void setPersistentFlagDefaults() {
			log("setPersistentFlagDefaults");
		}

		public void setPersistentFlag(PersistentOptionFlags flag, boolean on) {
			log("setPersistentFlag " + flag + " " + on);
		}

		public void performSelfLevel() {
			log("performSelfLevel");
		}
	}

	public class CollisionControl {
		public void addCollisionListener(CollisionListener listener) {
			collisionListeners.add(listener);
		}

		public void removeCollisionListener(CollisionListener listener) {
			collisionListeners.remove(listener);
		}

		public void stopDetection() {
			log("stopDetection");
			detecting = false;
		}
	}
}
