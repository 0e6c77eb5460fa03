package orbotix.sphero;

/** Stand-in for the robot SDK (no registry serves it): the robot's persistent flags. */
public enum PersistentOptionFlags {
	EnableVectorDrive
}
