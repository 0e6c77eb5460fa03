/*
 * Bridges gamepad input to a Sphero robot while hosting a GiderosGLSurfaceView whose touch, key
 * and lifecycle events are forwarded to GiderosApplication. onCreate registers connection and
 * discovery listeners with the default RobotProvider and starts discovery; when a robot is found
 * it is connected, and onConnected stores it in mRobot, which every drive, color and calibration
 * call reads and which is cleared on disconnect, on pause or on power-off. Controller callbacks
 * (joysticks, triggers, keys) share fields such as driveAngle, driveSpeed and boostSpeed, so a
 * trigger change can re-drive at the last joystick heading. While a color or brightness button is
 * held, D-pad up/down starts repeating Timer tasks that step the robot's LED values, and those
 * timers are cancelled on the matching key-up.
 */
package com.quanolor.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.quanolor.android.player.GiderosApplication;
import com.quanolor.android.player.WeakActivityHolder;
import com.quanolor.android.plugins.controller.GController;
import com.quanolor.android.plugins.controller.GControllerDefault;
import com.quanolor.android.plugins.controller.GControllerListener;
import com.quanolor.android.plugins.controller.GControllerManager;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import orbotix.robot.base.CollisionDetectedAsyncData;
import orbotix.robot.base.Robot;
import orbotix.robot.base.RobotProvider;
import orbotix.sphero.CollisionListener;
import orbotix.sphero.ConnectionListener;
import orbotix.sphero.DiscoveryListener;
import orbotix.sphero.PersistentOptionFlags;
import orbotix.sphero.Sphero;

/**
 * Acts as the touch listener for its own GL view and as the GControllerListener receiving
 * joystick, trigger and button callbacks by player number.
 */
public class SpheroControllerActivity extends Activity implements View.OnTouchListener, GControllerListener {
	private GLSurfaceView mGLView;
	private boolean mHasFocus = false;
	private boolean mPlaying = false;
	private Sphero mRobot;
	/**
	 * Last joystick speed and heading in degrees, plus the trigger's extra speed; their sum is
	 * what drive() receives.
	 */
	private float driveSpeed = 0.0f;
	private float boostSpeed = 0.0f;
	private float driveAngle = 0.0f;
	/**
	 * Set only while the left stick is past its threshold, so onRightTrigger re-drives only an
	 * already moving robot.
	 */
	private boolean isDriving =false;
	/**
	 * True between startCalibration and stopCalibration, so each right-stick gesture starts
	 * calibration only once.
	 */
	private boolean isCalibrating = false;
	private boolean stabilize = true;
	private boolean vectordrive = false;
	/**
	 * Set while the matching face button is held (B, X, Y, A); while any is set, D-pad up/down
	 * ramps values instead of driving.
	 */
	private boolean changeBlue = false;
	private boolean changeRed = false;
	private boolean changeGreen = false;
	private boolean changeBright=false;
	/**
	 * Repeating ramp timers, each non-null only between a D-pad up/down press and its release or
	 * the mode button's release.
	 */
	private Timer timerBlue = null;
	private Timer timerRed = null;
	private Timer timerGreen = null;
	private Timer timerBright = null;
	/**
	 * Current user color, seeded from the robot on connect and kept within 0 to 255 by the ramp
	 * tasks' bounds checks.
	 */
	private int rValue=0,gValue=0,bValue=0;
	/**
	 * Back LED brightness, stepped by 0.05; it is also reapplied when calibration ends.
	 */
	private float brValue = 0;
	/**
	 * Human-readable connection status, rewritten by the listeners as discovery, connection and
	 * disconnection happen.
	 */
	public String spheroState="";
	private SpheroControllerActivity activity;
	private ConnectionListener mConnectionListener;
	private DiscoveryListener mDiscoveryListener;

	/**
	 * Class names handed to GiderosApplication.onCreate.
	 */
	private static String [] externalClasses = {
		"com.quanolor.android.plugins.controller.GControllerManager",
		"com.quanolor.android.plugins.countly.GCountly",
		};
	/**
	 * Runs once when the class is initialized, so every native library is loaded before onCreate
	 * touches the Gideros runtime.
	 */
	static
	{
		System.loadLibrary("gvfs");
		System.loadLibrary("lua");
        System.loadLibrary("gideros");
        System.loadLibrary("json");
	    System.loadLibrary("controller");
	    System.loadLibrary("countly");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Crashlytics.start(this);
		activity=this;

		// The GL view fills the activity and also receives touches through onTouch below.
		mGLView = new GiderosGLSurfaceView(this);
		setContentView(mGLView);
		spheroState = "Turn on Sphero ";
		mGLView.setOnTouchListener(this);

		// Registers the activity and starts the Gideros application before any robot listener can
		// fire.
		WeakActivityHolder.set(this);
		GiderosApplication.onCreate(externalClasses);

		// The listener is kept in a field so onDestroy can unregister the same instance.
		RobotProvider.getDefaultProvider().addConnectionListener(mConnectionListener = new ConnectionListener() {
		    public void onConnected(Robot robot) {
		    	spheroState="Sphero connected";
		    	activity.runOnUiThread(new Runnable() {
		    		@Override
		    		public void run() {
		    			Toast.makeText(activity, "Sphero Connected", Toast.LENGTH_SHORT).show();
		    		}
		    	});
		        // The provider hands back a generic Robot; this code assumes it is a Sphero. Flags
		        // are reset to defaults, collisions are hooked to controller vibration, and the
		        // ramp values start from the robot's current color.
		        mRobot = (Sphero) robot;
		        mRobot.getConfiguration().setPersistentFlagDefaults();
		        mRobot.getCollisionControl().addCollisionListener(mCollisionListener);
		        rValue=mRobot.getUserColorRedIntensity();
		        gValue=mRobot.getUserColorGreenIntensity();
		        bValue=mRobot.getUserColorBlueIntensity();

		     }
			@Override
			public void onConnectionFailed(Robot robot) {
				spheroState="Sphero disconnected";
				activity.runOnUiThread(new Runnable() {
			    		@Override
			    		public void run() {
			    			Toast.makeText(activity, "Sphero Connection Failed", Toast.LENGTH_SHORT).show();
			    		}
			    });
			}
			@Override
			public void onDisconnected(Robot robot) {
				// Clearing mRobot first makes every later drive or timer call skip the robot until
				// a new one connects.
				mRobot =null;
				spheroState="Sphero disconnected";
				activity.runOnUiThread(new Runnable() {
		    		@Override
		    		public void run() {
		    			Toast.makeText(activity, "Sphero Disconnected", Toast.LENGTH_SHORT).show();
		    			// Discovery restarts on the UI thread, so a robot that comes back is found
		    			// and connected again by onFound.
		    			boolean success = RobotProvider.getDefaultProvider().startDiscovery(activity);
				        if (!success) {
				            Toast.makeText(activity, "Unable To start Discovery!", Toast.LENGTH_LONG).show();
				        }
		    		}
		    	});
			}
		});

		RobotProvider.getDefaultProvider().addDiscoveryListener(mDiscoveryListener = new DiscoveryListener() {
		    public void onBluetoothDisabled() {
		    	activity.runOnUiThread(new Runnable() {
		    		@Override
		    		public void run() {
		    			Toast.makeText(activity, "Enable bluetooth", Toast.LENGTH_LONG).show();
		    		}
		    	});
		    }
		    public void discoveryComplete(List<Sphero> spheros) {
		    }

		    // Connects only to the first robot in the list. For example, with two robots found,
		    // the second is ignored.
		    public void onFound(List<Sphero> sphero) {
		    	spheroState="Connecting to Sphero...";
		        RobotProvider.getDefaultProvider().connect(sphero.iterator().next());
		    }
		});


		// The toast reports the failure, but nothing retries here; onResume tries again.
		boolean success = RobotProvider.getDefaultProvider().startDiscovery(this);
        if (!success) {
            Toast.makeText(this, "Unable To start Discovery!", Toast.LENGTH_LONG).show();
        }
	}

	@Override
    public void onStart()
    {
        super.onStart();
        GiderosApplication.getInstance().onStart();
    }


	@Override
    public void onRestart()
    {
        super.onRestart();
        GiderosApplication.getInstance().onRestart();
   }

	@Override
    public void onStop()
    {
        GiderosApplication.getInstance().onStop();
        super.onStop();
    }

	@Override
    public void onDestroy()
    {
		// Both listeners are removed so the provider no longer calls back into a destroyed
		// activity.
		GiderosApplication.onDestroy();
		RobotProvider.getDefaultProvider().removeConnectionListener(mConnectionListener);
		RobotProvider.getDefaultProvider().removeDiscoveryListener(mDiscoveryListener);
        super.onDestroy();
    }

	@Override
	protected void onPause()
	{
		// Pauses rendering only if it was running; mPlaying keeps onPause and the resume paths
		// balanced.
		if (mPlaying)
		{
			GiderosApplication.getInstance().onPause();
			mGLView.onPause();
			mPlaying = false;
		}
		// Leaving the activity fully releases the robot: flags are reset, collisions are unhooked
		// and the connection is closed. onResume's discovery then reconnects.
		if (mRobot != null) {
            mRobot.getConfiguration().setPersistentFlagDefaults();                	
            mRobot.getCollisionControl().stopDetection();	
            mRobot.getCollisionControl().removeCollisionListener(mCollisionListener);        
            mRobot.disconnect();
            mRobot=null;
        }
		super.onPause();
	}


	@Override
	protected void onResume()
	{
		super.onResume();
		// Discovery runs on every resume because onPause always drops the robot.
		boolean success = RobotProvider.getDefaultProvider().startDiscovery(this);
        if (!success) {
            Toast.makeText(this, "Unable To start Discovery!", Toast.LENGTH_LONG).show();
        }
		// Rendering resumes only when the window also has focus; otherwise onWindowFocusChanged
		// does it later, so whichever of the two happens last starts play.
		if (mHasFocus && !mPlaying)
		{
			mGLView.onResume();
			GiderosApplication.getInstance().onResume();
			mPlaying = true;
		}
	}

	@Override
	public void onLowMemory()
	{
		super.onLowMemory();

		GiderosApplication app = GiderosApplication.getInstance();
		if (app != null)
			app.onLowMemory();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		GiderosApplication.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);

		mHasFocus = hasFocus;

		if (mHasFocus && !mPlaying)
		{
			mGLView.onResume();
			GiderosApplication.getInstance().onResume();
			mPlaying = true;
		}
	}

	 /**
	  * The result of getPlayerCount is used as the player number, so with two controllers player 2
	  * is vibrated for 200; with none, nothing happens.
	  */
	 private final CollisionListener mCollisionListener = new CollisionListener()
	    {
	        @Override
	        public void collisionDetected(CollisionDetectedAsyncData collisionData)
	        {
	        	int playerNumber = GControllerManager.getPlayerCount();
	        	if( playerNumber > 0 ){
	        		GControllerManager.vibrate(playerNumber, 200);
	        	}
	        }
	    };
	/**
	 * Reused per event; index i holds the pointer id and integer-truncated coordinates of the
	 * event's i-th pointer.
	 */
	int id[] = new int[256];
	int x[] = new int[256];
	int y[] = new int[256];

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		GiderosApplication app = GiderosApplication.getInstance();
		if (app == null)
			return false;

		int count = event.getPointerCount();
		for (int i = 0; i < count; ++i)
		{
			id[i] = event.getPointerId(i);
			x[i] = (int) event.getX(i);
			y[i] = (int) event.getY(i);
		}

		int action = event.getActionMasked();

		boolean isPointerAction =
				action == MotionEvent.ACTION_POINTER_DOWN
				|| action == MotionEvent.ACTION_POINTER_UP;
		// Only secondary-pointer down/up events name which pointer changed; for the first down,
		// the final up, and moves, index 0 is passed.
		int actionIndex = isPointerAction ? event.getActionIndex() : 0;

		switch (action)
		{
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			app.onTouchesBegin(count, id, x, y, actionIndex);
			break;
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_UP:
			app.onTouchesEnd(count, id, x, y, actionIndex);
			break;
		case MotionEvent.ACTION_MOVE:
			app.onTouchesMove(count, id, x, y);
			break;
		case MotionEvent.ACTION_CANCEL:
			app.onTouchesCancel(count, id, x, y);
			break;
		default:
			break;
		}

		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The controller plugin sees keys first; Gideros gets them only if unhandled, then the
		// default Activity handling.
		if( GControllerDefault.onKeyDown(keyCode, event) )
			return true;

		GiderosApplication app = GiderosApplication.getInstance();
		if( app != null ){
			if( app.onKeyDown(keyCode, event) )
				return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if( GControllerDefault.onKeyUp(keyCode, event) )
			return true;

		GiderosApplication app = GiderosApplication.getInstance();
		if( app != null ){
			if( app.onKeyUp(keyCode, event) )
				return true;
		}

		return super.onKeyUp(keyCode, event);
	}

	@Override
	public boolean onGenericMotionEvent(MotionEvent event) {
		// The plugin always sees the motion event, but its result is ignored and the default
		// handling still runs.
		GControllerDefault.onGenericMotionEvent(event);
		return super.onGenericMotionEvent(event);
	}

	/**
	 * Converts radians to degrees and scales force by 0.6. For example, angle π/2 with force 0.8
	 * gives heading 90 and speed 0.48; force below 0.5 stops the robot instead.
	 */
	public void onLeftJoystick( float x, float y, double angle, double force, int playerNumber ){
		driveAngle = (float)((angle * 180) / Math.PI);
		driveSpeed = (float) (0.6*force);
		if (mRobot!=null){
			if (force>=0.5){
				mRobot.drive(driveAngle, driveSpeed+boostSpeed);
				isDriving=true;
			}
			else{
				mRobot.stop();
				isDriving=false;
			}
		}

	}

	public void onConnected( int playerNumber ){

	}

	public void onDisconnected( int playerNumber ){

	}

	/**
	 * A pushed right stick enters calibration and rotates the robot to the stick's heading in
	 * degrees; releasing it (force 0) stops calibration and reapplies the saved back LED
	 * brightness.
	 */
	public void onRightJoystick( float x, float y, double angle, double force, int playerNumber ) {
		if(mRobot != null){
			if (force>0){
				float heading =(float)(180* angle / Math.PI);
				if (!isCalibrating){
					isCalibrating = true;
					mRobot.startCalibration();
				}
				mRobot.rotate(heading);
			}
			else {
				 if (isCalibrating){
					 isCalibrating=false;
					 mRobot.stopCalibration(true);
					 mRobot.setBackLEDBrightness(brValue);
				 }
			}
		}

	};

	/**
	 * Adds up to 0.4 to the joystick speed. For example, full trigger (1.0) with joystick speed
	 * 0.48 drives at 0.88.
	 */
	public void onRightTrigger( double force, int playerNumber ){
		double boost = 0.4;
		// Change the sensitivity
		boostSpeed = (float) (boost*force);
		if (mRobot!=null&&isDriving){
			mRobot.drive(driveAngle, driveSpeed+boostSpeed);
		}
	}

	/**
	 * A trigger past half travel asks the robot to self-level.
	 */
	public void onLeftTrigger( double force, int playerNumber ){
		if (force>.5){
			if (mRobot != null)
				 mRobot.getConfiguration().performSelfLevel();
		}
	}



	/**
	 * Maps D-pad directions to fixed headings (up 0, right 90, down 180, left 270) and face
	 * buttons to color modes. D-pad up/down drives only when no color mode is held; otherwise each
	 * held mode gets its own ramp timer.
	 */
	public void onKeyDownEvent( int key, int playerNumber ){
		float drivingAngle=0.0f;
		boolean isKeyActive=false;
		if (key == GController.DPAD_UP)
		{
			if (changeRed)
			{
				timerRed = new Timer(false);
				TimerTask timerTask = new TimerTask() {
				@Override
					public void run() {
						// Copying mRobot to a local keeps the null check and the setColor call on
						// the same reference, even if a listener clears the field between them.
						Sphero robot = mRobot;
						if (robot != null){
							if (rValue<255){
								rValue++;
							}
							robot.setColor(rValue, gValue, bValue);
						}
					}
				};
			// At one step per 20, red climbs from 0 to 255 in 255 ticks, about 5.1 seconds with
			// the repeat taken in milliseconds.
			timerRed.schedule(timerTask, 0, 20); // initial delay 0, repeat interval 20
			}

			if (changeGreen)
			{
				timerGreen = new Timer(false);
				TimerTask timerTask = new TimerTask() {
				@Override
					public void run() {
						Sphero robot = mRobot;
						if (robot != null){
							if (gValue<255){
								gValue++;
							}
							robot.setColor(rValue, gValue, bValue);
						}
					}
				};
			timerGreen.schedule(timerTask, 0, 20); // initial delay 0, repeat interval 20
			}

			if (changeBlue)
			{
				timerBlue = new Timer(false);
				TimerTask timerTask = new TimerTask() {
				@Override
					public void run() {
						Sphero robot = mRobot;
						if (robot != null){
							if (bValue<255){
								bValue++;
							}
							robot.setColor(rValue, gValue, bValue);
						}
					}
				};
			timerBlue.schedule(timerTask, 0, 20); // initial delay 0, repeat interval 20
			}
			if (changeBright)
			{
				timerBright = new Timer(false);
				TimerTask timerTask = new TimerTask() {
				@Override
					public void run() {
						Sphero robot = mRobot;
						if (robot != null){
							if (brValue<1){
								brValue+=0.05f;
							}
							robot.setBackLEDBrightness(brValue);
						}
					}
				};
				// Brightness ramps slower: 20 steps of 0.05 at 200 each take it from 0 to about 1.
				timerBright.schedule(timerTask, 0, 200); // initial delay 0, repeat interval 200
			}

			// With no mode held, D-pad up means driving straight ahead at heading 0.
			if (!changeRed&&!changeBlue&&!changeGreen&&!changeBright)
				{
				drivingAngle = 0.0f;
				isKeyActive=true;
		}
	} else if (key == GController.DPAD_DOWN)
	{
		if (changeRed)
		{
			timerRed = new Timer(false);
			TimerTask timerTask = new TimerTask() {
			@Override
				public void run() {
					Sphero robot = mRobot;
					if (robot != null){
						if (rValue>0){
							rValue--;
						}
						robot.setColor(rValue, gValue, bValue);
					}
				}
			};
			timerRed.schedule(timerTask, 0, 20); // initial delay 0, repeat interval 20
		}

		if (changeGreen)
		{
			timerGreen = new Timer(false);
			TimerTask timerTask = new TimerTask() {
			@Override
				public void run() {
					Sphero robot = mRobot;
					if (robot != null){
						if (gValue>0){
							gValue--;
						}
						robot.setColor(rValue, gValue, bValue);
					}
				}
			};
		timerGreen.schedule(timerTask, 0, 20); // initial delay 0, repeat interval 20
		}

		if (changeBlue)
		{
			timerBlue = new Timer(false);
			TimerTask timerTask = new TimerTask() {
			@Override
				public void run() {
					Sphero robot = mRobot;
					if (robot != null){
						if (bValue>0){
							bValue--;
						}
						robot.setColor(rValue, gValue, bValue);
					}
				}
			};
		timerBlue.schedule(timerTask, 0, 20); // initial delay 0, repeat interval 20
		}
		if (changeBright)
		{
			timerBright = new Timer(false);
			TimerTask timerTask = new TimerTask() {
			@Override
				public void run() {
					Sphero robot = mRobot;
					if (robot != null){
						if (brValue>0){
							brValue-=0.05f;
						}
						robot.setBackLEDBrightness(brValue);
					}
				}
			};
			timerBright.schedule(timerTask, 0, 200); // initial delay 0, repeat interval 200
			}

			if (!changeRed&&!changeBlue&&!changeGreen&&!changeBright)
			{
				drivingAngle = 180.0f;
				isKeyActive=true;
			}
	} else if (key == GController.DPAD_LEFT)
	{
		// Left and right always drive, whatever color modes are held.
		drivingAngle = 270.0f;
		isKeyActive=true;
	} else if (key == GController.DPAD_RIGHT)
	{
		drivingAngle = 90.0f;
		isKeyActive=true;
	} else if (key == GController.BUTTON_X) {
			changeRed=true;
	}else if (key == GController.BUTTON_Y) {
				changeGreen=true;
	}	else if (key == GController.BUTTON_B) {
				changeBlue=true;
	}else if (key == GController.BUTTON_A) {
		changeBright=true;
	}else if (key == GController.BUTTON_L1) {
		// Flips the value and then sends it. Since stabilize starts true, the first press sends
		// false and the second sends true.
		stabilize = !stabilize;
		if (mRobot != null) {
			mRobot.enableStabilization(stabilize);
		}
	}else if (key==GController.BUTTON_R1) {
		// Same flip-then-send pattern: vectordrive starts false, so the first press sends
		// true.
		vectordrive = !vectordrive;
		if (mRobot != null) {
			mRobot.getConfiguration().setPersistentFlag(PersistentOptionFlags.EnableVectorDrive,vectordrive);
		}
	}else if (key==GController.BUTTON_MENU || key==GController.BUTTON_BACK) {
		// The dialog must be built on the UI thread; it is offered only while a robot is
		// connected.
		if (mRobot != null) {
			activity.runOnUiThread(new Runnable() {
	    		@Override
	    		public void run() {
	    					AlertDialog.Builder builder = new AlertDialog.Builder(activity);
	    					builder.setMessage("Are you sure you want to turn off Sphero?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
	    					    public void onClick(DialogInterface dialog, int id) {
	    					               if (mRobot != null) {
	    					            	   mRobot.getConfiguration().setPersistentFlagDefaults();
	    					            	   mRobot.getCollisionControl().stopDetection();
	    			    					   mRobot.getCollisionControl().removeCollisionListener(mCollisionListener);
	    					                   // Yes tidies the robot like onPause but puts it to
	    					                   // sleep instead of disconnecting, then forgets it.
	    					                   mRobot.sleep(0);
	    					            		mRobot = null;
	    					               }
	    					        }
	    					   }).setNegativeButton("No", null);

	    					AlertDialog alert = builder.create();
	    					alert.show();


			}
	    	});
		}
}
	// A single drive at the fixed base speed 0.6 plus any trigger boost; the robot keeps going
	// until the matching key-up calls stop.
	if (isKeyActive && mRobot != null){
		mRobot.drive(drivingAngle, 0.6f+boostSpeed);
	}
	}

	/**
	 * Releasing up/down cancels every ramp timer, and stops the robot only if the press was a
	 * drive (no mode held). Releasing left/right always stops it.
	 */
	public void onKeyUpEvent(int key, int playerNumber) {
		if (key == GController.DPAD_DOWN
				|| key == GController.DPAD_UP){
			if (timerRed!=null){
				timerRed.cancel();
				timerRed=null;
			}
			if (timerGreen!=null){
				timerGreen.cancel();
				timerGreen=null;
			}
			if (timerBlue!=null){
				timerBlue.cancel();
				timerBlue=null;
			}
			if (timerBright!=null){
				timerBright.cancel();
				timerBright=null;
			}
			if (!changeRed&&!changeBlue&&!changeGreen&&!changeBright)
			{
				if (mRobot!=null){
					mRobot.stop();
				}
			}
		}
		else if (key == GController.DPAD_RIGHT
				|| key == GController.DPAD_LEFT){
		if (mRobot!=null){
					mRobot.stop();
		}
	}
		else if (key == GController.BUTTON_X) {
				// Releasing a mode button clears it and cancels its timer, so an ongoing ramp
				// stops even while the D-pad is still held.
				changeRed=false;
				if (timerRed!=null){
					timerRed.cancel();
					timerRed=null;
					}
		}else if (key == GController.BUTTON_Y) {
				changeGreen=false;
					if (timerGreen!=null){
						timerGreen.cancel();
						timerGreen=null;
					}
				}	else if (key == GController.BUTTON_B) {
							changeBlue=false;
							if (timerBlue!=null){
								timerBlue.cancel();
								timerBlue=null;
							}
							}else if (key == GController.BUTTON_A) {
							changeBright=false;
							if (timerBright!=null){
									timerBright.cancel();
									timerBright=null;
								}
				}
	}
}
