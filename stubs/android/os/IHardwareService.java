package android.os;

/**
 * Stand-in for the device's hidden hardware service, which the public SDK does not hold. Its Stub
 * keeps the flash state in memory; registered as the "hardware" service, it plays the device.
 */
public interface IHardwareService extends IInterface
{
	boolean getFlashlightEnabled() throws RemoteException;

	void setFlashlightEnabled(boolean on) throws RemoteException;

	public static class Stub extends Binder implements IHardwareService
	{
		private static final String DESCRIPTOR = "android.os.IHardwareService";
		private boolean flashlightEnabled;

		public Stub()
		{
			attachInterface(this, DESCRIPTOR);
		}

		/** The service behind the binder, or null when the binder is null or holds none. */
		public static IHardwareService asInterface(IBinder obj)
		{
			if (obj == null)
				return null;
			// Remote binders give null here, where AIDL stubs return a proxy.
			return (IHardwareService) obj.queryLocalInterface(DESCRIPTOR);
		}

		public IBinder asBinder()
		{
			return this;
		}

		public boolean getFlashlightEnabled()
		{
			return flashlightEnabled;
		}

		public void setFlashlightEnabled(boolean on)
		{
			flashlightEnabled = on;
		}
	}
}
