// Stand-in for the commons library's poster.ThreadMode (not served here), written from the app's calls.
package cn.wandersnail.commons.poster;

/**
 * The thread an observer method wants to be called on.
 */
public enum ThreadMode {
    MAIN,
    BACKGROUND,
    POSTING
}
