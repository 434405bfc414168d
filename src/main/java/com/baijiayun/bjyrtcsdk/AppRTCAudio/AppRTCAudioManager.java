/*
 * Switches the audio output between the speaker and the earpiece based on the proximity sensor.
 * The constructor gets the audio service and starts the sensor listener immediately. Each sensor
 * reading turns the speakerphone on when the distance equals or exceeds the sensor's maximum
 * range, and off when it is below that range.
 */
package com.baijiayun.bjyrtcsdk.AppRTCAudio;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;

/**
 * The device's audio route for a call: speaker or earpiece, switched to the earpiece while the
 * proximity sensor reads near.
 */
public class AppRTCAudioManager {
    protected AudioManager audioManager;
    protected ProximitySensor proximitySensor;

    protected AppRTCAudioManager(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        proximitySensor = new ProximitySensor(context);
        proximitySensor.start();
    }

    public void setSpeakerphoneOn(boolean on) {
        audioManager.setSpeakerphoneOn(on);
    }

    protected class ProximitySensor implements SensorEventListener {
        private final SensorManager sensorManager;
        private final Sensor sensor;

        ProximitySensor(Context context) {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            // On a device without a sensor manager or a proximity sensor, sensor stays null, and
            // start and stop then do nothing.
            sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        }

        void start() {
            if (sensor != null) sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }

        public void stop() {
            if (sensor != null) sensorManager.unregisterListener(this, sensor);
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            // With a maximum range of 5, a reading of 0 turns the speaker off (earpiece) and a
            // reading of 5 turns it back on.
            setSpeakerphoneOn(event.values[0] >= sensor.getMaximumRange());
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }
}
