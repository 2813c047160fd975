/*
 * Reports shakes between start and stop. start registers for accelerometer readings, and each
 * reading arriving at least 70 ms after the last accepted one is compared with the previous
 * reading. When the resulting change speed reaches the threshold, the listener's onShake is
 * called. On the first reading lastUpdateTime is 0, so the interval is huge and the speed is near
 * zero, and no shake is reported.
 */
package com.us150804.youlife.base;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Reports a shake of the phone (a fast enough change of the accelerometer reading) to its
 * listener, between start and stop.
 */
public class ShakeListener implements SensorEventListener {
	private static final int SPEED_SHRESHOLD = 3000;
	private static final int UPTATE_INTERVAL_TIME = 70;
	private SensorManager sensorManager;
	private Sensor sensor;
	private OnShakeListener onShakeListener;
	private Context mContext;
	private boolean autoStart;
	private float lastX;
	private float lastY;
	private float lastZ;
	private long lastUpdateTime;

	/** autoStart: start listening at once */
	public ShakeListener(Context c, boolean autoStart) {
		mContext = c;
		this.autoStart = autoStart;
		if (autoStart) {
			start();
		}
	}

	public void start() {
		sensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
		if (sensorManager != null) {
			sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		}
		// With no accelerometer, nothing is registered and no readings ever arrive.
		if (sensor != null) {
			sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	public void stop() {
		if (sensorManager != null) {
			sensorManager.unregisterListener(this);
		}
	}

	public void setOnShakeListener(OnShakeListener listener) {
		onShakeListener = listener;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		long currentUpdateTime = System.currentTimeMillis();
		long timeInterval = currentUpdateTime - lastUpdateTime;
		// Readings closer together than UPTATE_INTERVAL_TIME are dropped, so the divisor below is
		// never under 70.
		if (timeInterval < UPTATE_INTERVAL_TIME) {
			return;
		}
		lastUpdateTime = currentUpdateTime;
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		float deltaX = x - lastX;
		float deltaY = y - lastY;
		float deltaZ = z - lastZ;
		lastX = x;
		lastY = y;
		lastZ = z;
		// Example: a change vector of length 2.5 over 80 ms gives 2.5 / 80 * 10000 = 312.5, below
		// 3000; reaching 3000 at 70 ms needs a change of length 21.
		double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / timeInterval * 10000;
		if (speed >= SPEED_SHRESHOLD && onShakeListener != null) {
			onShakeListener.onShake();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	public interface OnShakeListener {
		void onShake();
	}
}
