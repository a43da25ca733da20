package om.zhht.dafayulecheng24420206.http;

public class UrlConstant {

    /**
     * Settings servers, tried in order until one answers; each ends in '?' so that a query can
     * follow.
     */
    public static String[] BASE_URL_LIST = {
            "https://server.example/Api/manager?",
            "https://backup.server.example/Api/manager?"
    };

    /**
     * Built-in pages for the web view, used until start-up stores one.
     */
    public static final String[] SKIP_URL_LIST = {
            "https://m.server.example/"
    };
}
