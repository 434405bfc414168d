package app.ppt;

/**
 * Which view a PPTView shows: none yet, the animated page or the static whiteboard.
 */
public enum PPTViewType {
    /**
     * NOT_INIT is the state before either view exists.
     */
    NOT_INIT, ANIM, STATIC
}
