package orbotix.robot.base;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import orbotix.sphero.ConnectionListener;
import orbotix.sphero.DiscoveryListener;
import orbotix.sphero.Sphero;

/**
 * Stand-in for the robot SDK (no registry serves it): finds the paired Spheros and connects to
 * them through Android's Bluetooth.
 */
public class RobotProvider {
	private static RobotProvider defaultProvider;
	/** One robot per device, kept for the process, so a sleeping robot stays asleep. */
	private final Map<BluetoothDevice, Sphero> robots = new HashMap<>();
	final List<ConnectionListener> connectionListeners = new ArrayList<>();
	private final List<DiscoveryListener> discoveryListeners = new ArrayList<>();

	public static synchronized RobotProvider getDefaultProvider() {
		if (defaultProvider == null)
			defaultProvider = new RobotProvider();
		return defaultProvider;
	}

	public void addConnectionListener(ConnectionListener listener) {
		connectionListeners.add(listener);
	}

	public void addDiscoveryListener(DiscoveryListener listener) {
		discoveryListeners.add(listener);
	}

	public void removeConnectionListener(ConnectionListener listener) {
		connectionListeners.remove(listener);
	}

	public void removeDiscoveryListener(DiscoveryListener listener) {
		discoveryListeners.remove(listener);
	}

	/** Finds the paired Spheros that are neither connected nor asleep; false when Bluetooth is off. */
	public boolean startDiscovery(Context context) {
		BluetoothManager manager = context.getSystemService(BluetoothManager.class);
		BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
		if (adapter == null || !adapter.isEnabled()) {
			for (DiscoveryListener listener : discoveryListeners)
				listener.onBluetoothDisabled();
			return false;
		}
		List<Sphero> found = new ArrayList<>();
		for (BluetoothDevice device : adapter.getBondedDevices()) {
			String name = device.getName();
			Sphero robot = name != null && name.startsWith("Sphero") ? robots.computeIfAbsent(device, Sphero::new) : null;
			if (robot != null && robot.isAvailable())
				found.add(robot);
		}
		Robot.log("discovery found " + found.size());
		for (DiscoveryListener listener : discoveryListeners) {
			if (!found.isEmpty())
				listener.onFound(found);
			listener.discoveryComplete(found);
		}
		return true;
	}

	public void connect(Robot robot) {
		try {
			robot.connect();
		} catch (IOException e) {
			Robot.log("connection failed: " + e.getMessage());
			for (ConnectionListener listener : connectionListeners)
				listener.onConnectionFailed(robot);
			return;
		}
		for (ConnectionListener listener : connectionListeners)
			listener.onConnected(robot);
	}
}
