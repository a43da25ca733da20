/*
 * Holds the custom JPush message permission name as a string constant.
 */
package om.zhht.dafayulecheng24420206;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "om.zhht.dafayulecheng24420206.permission.JPUSH_MESSAGE";
    }
}
