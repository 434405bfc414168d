package com.baijiayun.livecore;

import com.baijiayun.livecore.context.LPConstants;

/**
 * Settings of the live room shared by the whole process: the deployment and custom hosts the web
 * API lives on, whether a teacher must be unique in the room, and the audio output.
 */
public class LiveSDK {

    public static String customEnvironmentPrefix;
    public static String customEnvironmentInfix;
    public static String customEnvironmentSuffix;
    /**
     * The web API host prefix, "www" unless changed; like every public static here it is shared by
     * all rooms in the process and has no synchronization.
     */
    public static String customAPIPrefix = "www";
    public static boolean checkTeacherUnique = true;
    public static boolean AUTO_PLAY_SHARING_SCREEN_AND_MEDIA = true;

    /**
     * Product until setDeployType is called; setDeployType stores null without checking.
     */
    private static LPConstants.LPDeployType deployType = LPConstants.LPDeployType.Product;
    private static AudioOutput audioOutput = AudioOutput.SPEAKER;

    /**
     * getVoiceType gives 0 for the speaker and 1 for the earpiece.
     */
    public enum AudioOutput {
        SPEAKER(0), EAR_PIECE(1);

        private final int voiceType;

        AudioOutput(int voiceType) {
            this.voiceType = voiceType;
        }

        public int getVoiceType() {
            return voiceType;
        }
    }

    public static LPConstants.LPDeployType getDeployType() {
        return deployType;
    }

    public static void setDeployType(LPConstants.LPDeployType type) {
        deployType = type;
    }

    public static AudioOutput getAudioOutput() {
        return audioOutput;
    }

    public static void setAudioOutput(AudioOutput output) {
        audioOutput = output;
    }
}
