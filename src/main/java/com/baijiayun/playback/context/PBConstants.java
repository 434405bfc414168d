/*
 * Holds playback-wide constants and enums that pair each enum constant with the integer or string
 * code it stands for in data. Most enums map a code back through a static from method, which
 * returns a fixed fallback for any unmatched code instead of failing. Constants annotated with
 * SerializedName let Gson read and write them as those code strings. The static fields that are
 * not final are shared global state that any code can reassign at runtime.
 */
package com.baijiayun.playback.context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PBConstants {

    /**
     * Stays null until some code assigns an array, because null is the language default for a
     * static reference field.
     */
    public static String[] HOSTS_WEB;

    /**
     * Not final, so the page loaded for single-page animated slides can be pointed elsewhere at
     * runtime.
     */
    public static String BASE_ANIM_PPT_URL = "https://live-cdn.playback.example/js-sdk/webview-v3/whiteboard/webview.html"; //单页动画ppt加载的H5链接

    /**
     * This is a string rather than an int, so compare document ids with equals.
     */
    public static final String TYPE_WHITEBOARD_DOC_ID = "0";
    public static final String DEFAULT_ANIM_PPT_URL_PREFIX = "https://"; // 默认动画ppt加载链接的前缀
    public static final String DEFAULT_ANIM_PPT_URL_INFIX = "www"; // 默认动画ppt加载链接,中间的后缀
    public static final String DEFAULT_ANIM_PPT_URL_SUFFIX = ".playback.example/js-sdk/webview/whiteboard/webview.html"; // 默认加载链接的后缀

    public static int EMOTICON_CLICK_TEXT =  0;
    public static int EMOTICON_CLICK_BIGIMAGE = 1;

    /**
     * Also mutable, so any reader sees the latest assignment rather than 720.
     */
    public static int STATIC_PPT_SIZE = 720; //PPTview初始化尺寸

    @Deprecated
    public static boolean IS_STATIC_PPT_MODE = false; //废弃了

    /**
     * Has no from lookup, so its code can only be read out through type or getType.
     */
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
        Test(0), Beta(1), Product(2);

        public int type;

        LPDeployType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Constant names that would begin with a digit start with an underscore, which the language
     * requires; each type holds the lowercase text, so _720P gives 720p.
     */
    public enum VideoDefinition {
        _1080P("1080p"), _720P("720p"), Super("super"), High("high"), Std("std"), Low("low");

        public String type;

        VideoDefinition(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * Codes run from 0 to 8 in declaration order, so each equals the constant's ordinal; there is
     * no reverse lookup here.
     */
    public enum LPNotificationType { //公告类型
        UPLOAD_IMAGE(0), REQUEST_SPEAK(1), TEACHER_INOROUR(2), CLASS_INOROUR(3), FORBID_ALL(4), TEACHER_NO_EXIST(5), TEACHER_NO_EXIST_SPEAK(6), TEACHER_OPENORCLOSE_VIDEO(7), TEACHER_OPENORCLOSE_AUDIO(8);
        public int type;

        LPNotificationType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public enum LPNotificationStatusType { //公告状态
        Start(0), Finish(1);

        public int type;

        LPNotificationStatusType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public enum LPGiftType { //礼品类型
        Cola(1), Coffee(2), OrangeJuice(3), IceTea(4), BarleyTea(5);
        public int type;

        LPGiftType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        /**
         * Unknown codes fall back to Cola, so from(9) and from(1) both return Cola, and the caller
         * cannot tell a bad code from a real one.
         */
        public static LPGiftType from(int type) {
            switch (type) {
                case 1:
                    return Cola;
                case 2:
                    return Coffee;
                case 3:
                    return OrangeJuice;
                case 4:
                    return IceTea;
                case 5:
                    return BarleyTea;
                default:
                    return Cola;
            }
        }
    }

    /**
     * Has no code field; its only numbers are ordinals, which change if constants are reordered.
     */
    public enum ShapeType {
        Doodle,
        Rect,
        Point,
        Arrow,
        Text,
        Oval,
        Eraser
    }

    public enum MessageType {
        Text,
        Image,
        Emoji,
        EmojiWithName
    }

    public enum LPResolutionType {
        LOW(0), HIGH(1);

        public int type;

        LPResolutionType(int type) {
            this.type = type;
        }


        /**
         * Any code other than 1 yields LOW, so from(-1) returns LOW.
         */
        public static LPResolutionType from(int type) {
            switch (type) {
                case 0:
                    return LOW;
                case 1:
                    return HIGH;

                default:
                    return LOW;
            }
        }
    }

    public enum LPLinkType { //tcp udp
        TCP(0), UDP(1);

        public int type;

        LPLinkType(int type) {
            this.type = type;
        }

        /**
         * Any code other than 1 maps to TCP.
         */
        public static LPLinkType from(int type) {
            switch (type) {
                case 0:
                    return TCP;
                case 1:
                    return UDP;
                default:
                    return TCP;
            }

        }

        public int getType() {
            return type;
        }
    }

    public enum LPRoomType {
        Single(1), Multi(2), SmallGroup(3), NewSmallGroup(4),DoubleTeachers(5);

        public int type;

        LPRoomType(int type) {
            this.type = type;
        }

        /**
         * Unlike the other lookups, the fallback is Multi rather than the first constant, so
         * from(0) returns Multi even though Single has code 1.
         */
        public static LPRoomType from(int type) {
            switch (type) {
                case 1:
                    return Single;
                case 2:
                    return Multi;
                case 3:
                    return SmallGroup;
                case 4:
                    return NewSmallGroup;
                case 5:
                    return DoubleTeachers;
            }

            return Multi;
        }
        public int getType() {
            return type;
        }
    }

    /**
     * Gson maps the serialized names 0 and 1 to Online and Invisible and writes them back the same
     * way.
     */
    public enum LPUserState { //用户状态的枚举
        @SerializedName("0")
        Online(0), @SerializedName("1")
        Invisible(1);

        public int type;

        LPUserState(int type) {
            this.type = type;
        }

        /**
         * Codes other than 1 give Online.
         */
        public static LPUserState from(int type) {
            switch (type) {
                case 0:
                    return Online;
                case 1:
                    return Invisible;
            }

            return Online;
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

        /**
         * Codes other than 1 give SHOW_FULL_SCREEN.
         */
        public static LPPPTShowWay from(int type) {
            switch (type) {
                case 0:
                    return SHOW_FULL_SCREEN;
                case 1:
                    return SHOW_COVERED;
            }

            return SHOW_FULL_SCREEN;
        }

    }

    public enum LPSpeakState {
        @SerializedName("0")
        Free(0), @SerializedName("1")
        Limit(1);

        public int type;

        LPSpeakState(int type) {
            this.type = type;
        }

        /**
         * The fallback is Limit, so an unknown code such as 2 returns Limit rather than the first
         * constant Free.
         */
        public static LPSpeakState from(int type) {
            switch (type) {
                case 0:
                    return Free;
                case 1:
                    return Limit;
            }
            return Limit;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Gson binds each constant to its numeric string, so the name 4 reads as Android.
     */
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

        /**
         * Codes outside 0 to 5 give PC_HTML, so from(6) returns PC_HTML.
         */
        public static LPEndType from(int type) {
            switch (type) {
                case 0:
                    return PC_HTML;
                case 1:
                    return PC_Client;

                case 2:
                    return PC_H5;

                case 3:
                    return iOS;

                case 4:
                    return Android;

                case 5:
                    return PC_MAC_Client;
            }

            return PC_HTML;

        }

        public int getType() {
            return type;
        }

    }


    /**
     * Gson binds each constant to its code string, so Assistant reads and writes as 2.
     */
    public enum LPUserType {
        @SerializedName("0")
        @Expose(serialize = true, deserialize = true)
        Student(0),

        @SerializedName("1")
        @Expose(serialize = true, deserialize = true)
        Teacher(1),

        @SerializedName("2")
        @Expose(serialize = true, deserialize = true)
        Assistant(2),

        @SerializedName("3")
        @Expose(serialize = true, deserialize = true)
        Visitor(3);

        public int type;

        LPUserType(int type) {
            this.type = type;
        }

        /**
         * Codes outside 0 to 3 give Student, so from(7) returns Student.
         */
        public static LPUserType from(int type) {
            switch (type) {
                case 0:
                    return Student;
                case 1:
                    return Teacher;

                case 2:
                    return Assistant;

                case 3:
                    return Visitor;
            }

            return Student;

        }

        public int getType() {
            return type;
        }

    }

}
