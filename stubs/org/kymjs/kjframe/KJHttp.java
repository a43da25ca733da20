/*
 * Stand-in for KJFrame's KJHttp, which no registry serves: the app only creates one.
 */
package org.kymjs.kjframe;

public class KJHttp {
}
