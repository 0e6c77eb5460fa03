package orbotix.robot.base;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import java.io.IOException;
import java.util.UUID;

import orbotix.sphero.ConnectionListener;

/**
 * Stand-in for the robot SDK (no registry serves it; the robot is a device): a paired Bluetooth
 * device reached over an RFCOMM socket. It logs what it does, tag Sphero.
 */
public class Robot {
	private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
	private final BluetoothDevice device;
	private BluetoothSocket socket;
	private boolean asleep;

	protected Robot(BluetoothDevice device) {
		this.device = device;
	}

	/** Discovery finds a robot that is neither connected nor asleep. */
	protected boolean isAvailable() {
		return socket == null && !asleep;
	}

	protected void connect() throws IOException {
		socket = device.createRfcommSocketToServiceRecord(SERIAL_PORT);
		try {
			socket.connect();
		} catch (IOException e) {
			close();
			throw e;
		}
		log("connected to " + device.getName());
	}

	private void close() {
		try {
			socket.close();
		} catch (IOException ignored) {
			// Closing a socket that is already gone leaves nothing to do.
		}
		socket = null;
	}

	/** The app's own disconnect: the socket closes quietly. */
	public void disconnect() {
		log("disconnect");
		close();
	}

	/** The robot's side: its socket closes and each connection listener hears of it. */
	public void loseConnection() {
		log("connection lost");
		close();
		for (ConnectionListener listener : RobotProvider.getDefaultProvider().connectionListeners)
			listener.onDisconnected(this);
	}

	public void sleep(int milliseconds) {
		log("sleep " + milliseconds);
		asleep = true;
		loseConnection();
	}

	protected static void log(String message) {
		Log.i("Sphero", message);
	}
}
