/*
 * Collects the room's enums and shared constants, most of them pairing a name with an int code.
 * Enums with SerializedName names are read and written by Gson through those strings. Each from
 * method maps a raw int back to a value and falls back to a fixed default when no code matches.
 * The non-final static fields are shared and can be changed by the whole process.
 */
package com.baijiayun.livecore.context;

import com.baijiayun.livecore.models.LPCloudRecordModel;
import com.google.gson.annotations.SerializedName;

/**
 * Constants and enums of the live room. HOSTS_WEB is rewritten when a room context is made and read
 * when the web server is first needed.
 */
public class LPConstants {

    /**
     * Has no initial value, so it is null until assigned; code reading it before a room context is
     * made gets null.
     */
    public static String[] HOSTS_WEB;

    /**
     * Public, static and not final, so any assignment changes the page every later reader loads.
     */
    public static String BASE_ANIM_PPT_URL = "https://www.liveroom.example/js-sdk/webview-v3/whiteboard/webview.html";

    /**
     * Not final, unlike the bitmap defaults below, so it can be changed at run time.
     */
    public static int STATIC_PPT_SIZE = 720;

    /**
     * The default bitmap is 1280 by 720, a 16:9 ratio.
     */
    public static final int DEFAULT_BITMAP_WIDTH = 1280;
    public static final int DEFAULT_BITMAP_HEIGHT = 720;

    public enum LPMediaType {
        Video(0), Audio(1);

        public int type;

        LPMediaType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public enum LPDeployType {
        /**
         * Product, code 2, is the deploy type LiveSDK starts with.
         */
        Test(0), Beta(1), Product(2);

        public int type;

        LPDeployType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public enum VideoDefinition {
        Low(0), Std(1), High(2), Super(3), _720P(4), _1080P(5);

        public int type;

        VideoDefinition(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        /**
         * Searches all six values in order; an unknown code such as 9 yields Std, not null.
         */
        public static VideoDefinition from(int type) {
            for (VideoDefinition definition : values()) {
                if (definition.type == type) return definition;
            }
            return Std;
        }
    }

    public enum ShapeType {
        Doodle, MarkerDoodle, Rect, RectSolid, Oval, OvalSolid, Point, Arrow, DoubleArrow, StraightLine,
        Triangle, TriangleSolid, Text, Bitmap, Laser, Eraser
    }

    public enum MessageType {
        Text, Image, Emoji, EmojiWithName
    }

    public enum LPResolutionType {
        /**
         * The codes do not follow height: _360 has code 4 though it sits between LOW (0) and HIGH
         * (1). getTypeValue relies on the declaration order, which does rise by height.
         */
        LOW(0, 240), _360(4, 360), HIGH(1, 480), _720(2, 720), _1080(3, 1080);

        public int type;
        private final int resolutionHeight;

        LPResolutionType(int type, int resolutionHeight) {
            this.type = type;
            this.resolutionHeight = resolutionHeight;
        }

        public int getType() {
            return type;
        }

        public int getResolutionHeight() {
            return resolutionHeight;
        }

        public static LPResolutionType from(int type) {
            for (LPResolutionType resolutionType : values()) {
                if (resolutionType.type == type) return resolutionType;
            }
            // An unknown code yields LOW.
            return LOW;
        }

        /** The type of the largest resolution no higher than the given height. */
        public static int getTypeValue(int resolutionHeight) {
            // Walks the values in order of rising height and keeps the last one that fits. Height
            // 600 keeps HIGH (480) and returns 1. Height 1080 or more returns 3, and anything
            // under 240 still returns LOW's 0.
            LPResolutionType result = LOW;
            for (LPResolutionType resolutionType : values()) {
                if (resolutionType.resolutionHeight <= resolutionHeight) result = resolutionType;
            }
            return result.type;
        }
    }

    public enum LPLinkType {
        /**
         * Gson reads and writes the link type as the strings "0" and "1".
         */
        @SerializedName("0")
        TCP(0),
        @SerializedName("1")
        UDP(1);

        public int type;

        LPLinkType(int type) {
            this.type = type;
        }

        public static LPLinkType from(int type) {
            // Any code other than 1, including negative ones, means TCP.
            return type == 1 ? UDP : TCP;
        }

        public int getType() {
            return type;
        }
    }

    public enum LPRoomType {
        /**
         * The JSON names are the string forms of the codes, 1 to 5.
         */
        @SerializedName("1")
        Single(1),
        @SerializedName("2")
        Multi(2),
        @SerializedName("3")
        SmallGroup(3),
        @SerializedName("4")
        NewSmallGroup(4),
        @SerializedName("5")
        DoubleTeachers(5);

        public int type;

        LPRoomType(int type) {
            this.type = type;
        }

        /**
         * Unknown codes, such as 0 or 6, become Multi.
         */
        public static LPRoomType from(int type) {
            for (LPRoomType roomType : values()) {
                if (roomType.type == type) return roomType;
            }
            return Multi;
        }

        public int getType() {
            return type;
        }
    }

    public enum LPUserState {
        @SerializedName("0")
        Online(0),
        @SerializedName("1")
        Invisible(1);

        public int type;

        LPUserState(int type) {
            this.type = type;
        }

        public static LPUserState from(int type) {
            // Only 1 is Invisible; every other code is Online.
            return type == 1 ? Invisible : Online;
        }

        public int getType() {
            return type;
        }
    }

    public enum LPPPTShowWay {
        SHOW_FULL_SCREEN(0), SHOW_COVERED(1);

        public int type;

        LPPPTShowWay(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public static LPPPTShowWay from(int type) {
            // Only 1 is SHOW_COVERED; any other code shows full screen.
            return type == 1 ? SHOW_COVERED : SHOW_FULL_SCREEN;
        }
    }

    public enum LPSpeakState {
        @SerializedName("0")
        Free(0),
        @SerializedName("1")
        Limit(1);

        public int type;

        LPSpeakState(int type) {
            this.type = type;
        }

        public static LPSpeakState from(int type) {
            // The test is on 0, not 1: only 0 is Free, so any unknown code means Limit.
            return type == 0 ? Free : Limit;
        }

        public int getType() {
            return type;
        }
    }

    public enum LPEndType {
        @SerializedName("0")
        PC_HTML(0),
        @SerializedName("1")
        PC_Client(1),
        @SerializedName("2")
        PC_H5(2),
        @SerializedName("3")
        iOS(3),
        @SerializedName("4")
        Android(4),
        @SerializedName("5")
        PC_MAC_Client(5);

        public int type;

        LPEndType(int type) {
            this.type = type;
        }

        public static LPEndType from(int type) {
            for (LPEndType endType : values()) {
                if (endType.type == type) return endType;
            }
            // Unknown codes fall back to PC_HTML, code 0.
            return PC_HTML;
        }

        public int getType() {
            return type;
        }
    }

    public enum LPUserType {
        @SerializedName("0")
        Student(0),
        @SerializedName("1")
        Teacher(1),
        @SerializedName("2")
        Assistant(2),
        @SerializedName("3")
        Visitor(3);

        public int type;

        LPUserType(int type) {
            this.type = type;
        }

        public static LPUserType from(int type) {
            for (LPUserType userType : values()) {
                if (userType.type == type) return userType;
            }
            // Unknown codes fall back to Student, code 0.
            return Student;
        }

        public int getType() {
            return type;
        }
    }

    public enum LPVideoViewType {
        SURFACE_VIEW, TEXTURE_VIEW
    }

    public enum LPAspectRatio {
        Fit, Fill
    }

    public enum LPForbidChatType {
        TYPE_ALL, TYPE_GROUP
    }

    public enum LPExamQuizType {
        Exam(0), Quiz(1);

        public int type;

        LPExamQuizType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Gson maps these to lowercase action strings such as "reposition".
     */
    public enum LPPlayerAction {
        @SerializedName("add")
        ADD,
        @SerializedName("remove")
        REMOVE,
        @SerializedName("reposition")
        REPOSITION,
        @SerializedName("stick")
        STICK,
        @SerializedName("max")
        MAX,
        @SerializedName("full")
        FULL,
        @SerializedName("normal")
        NORMAL
    }

    public enum LPQuizCacheStauts {
        QUIZ_START(0), QUIZ_END(1), QUIZ_SOLUTION(2), QUIZ_ADD(3), QUIZ_DELETE(4);

        public int type;

        LPQuizCacheStauts(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public enum MediaNetworkQuality {
        EXCELLENT, GOOD, BAD, TERRIBLE
    }

    public enum MediaSourceType {
        /**
         * The from method below searches all five values and gives MainCamera for an unknown code.
         */
        MainCamera(0), MainScreenShare(1), ExtCamera(2), ExtScreenShare(3), Media(4);

        public int type;

        MediaSourceType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public static MediaSourceType from(int type) {
            for (MediaSourceType sourceType : values()) {
                if (sourceType.type == type) return sourceType;
            }
            return MainCamera;
        }
    }

    public enum PPTEditMode {
        Normal, ShapeMode, SelectMode, PPTTouchMode
    }

    public enum RoomLayoutMode {
        BOARD(0), GALLERY(1);

        public int type;

        RoomLayoutMode(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        /**
         * Only 1 is GALLERY; any other code, such as 2, is BOARD.
         */
        public static RoomLayoutMode from(int type) {
            return type == 1 ? GALLERY : BOARD;
        }

        /**
         * Returns the same code as getType.
         */
        public int getLayoutMode() {
            return type;
        }
    }

    public enum SmallClassTemplateType {
        /**
         * The JSON names "0" to "2" match the ordinals, though the enum keeps no int field.
         */
        @SerializedName("0")
        DEFAULT,
        @SerializedName("1")
        ONEONONE,
        @SerializedName("2")
        SECOND
    }

    public enum TemplateType {
        /**
         * The JSON names here are words, not numbers.
         */
        @SerializedName("default")
        DEFAULT,
        @SerializedName("single_video")
        SINGLE_VIDEO
    }

    public enum VolumeLevel {
        /**
         * getLevel returns the ordinal, so reordering or inserting values changes the level shown.
         */
        NONE, LOW, MIDDLE, HIGH;

        /** The image level that shows this volume: 0 (none) to 3 (high). */
        public int getLevel() {
            return ordinal();
        }
    }

    /** Cloud recording: status 1 is recording; otherwise trigger "pause" is paused, else stopped. */
    public enum CloudRecordStatus {
        /**
         * getStatus gives these codes, but getCloudRecordStatus decides from the model's fields
         * rather than comparing with them.
         */
        Stopped(0), Recording(1), Paused(2);

        private final int status;

        CloudRecordStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        /**
         * A null model counts as stopped. Status 1 wins over the trigger. For any other status,
         * only the trigger "pause" gives Paused; any other trigger, including null, gives Stopped.
         */
        public static CloudRecordStatus getCloudRecordStatus(LPCloudRecordModel.LPRecordValueModel valueModel) {
            if (valueModel == null) return Stopped;
            if (valueModel.status == 1) return Recording;
            return "pause".equals(valueModel.trigger) ? Paused : Stopped;
        }
    }

    public enum ComponentType {
        /**
         * Each constant carries the string key of its tool component, returned by
         * getComponentType.
         */
        Answerer("tool_answer"), Responder("tool_answer_racer"), Timer("tool_timer");

        private final String componentType;

        ComponentType(String componentType) {
            this.componentType = componentType;
        }

        public String getComponentType() {
            return componentType;
        }
    }
}
