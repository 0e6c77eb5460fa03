package orbotix.sphero;

import java.util.List;

/** Stand-in for the robot SDK (no registry serves it). */
public interface DiscoveryListener {
	void onBluetoothDisabled();

	void discoveryComplete(List<Sphero> spheros);

	void onFound(List<Sphero> spheros);
}
