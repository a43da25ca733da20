/*
 * Plain event objects carrying a web view action or a file-chooser result, together with the index
 * of the item it belongs to; the constructors fill in the public fields.
 */
package om.zhht.dafayulecheng24420206.config;

import android.content.Intent;

public class PubEvent {

    /**
     * webview事件
     */
    public static class WebViewEvent{
        public int eventType;// webview定位事件
        public int index; // 点击索引index

        /**
         * Arguments come index first, then event type, which is the reverse of the field order.
         */
        public WebViewEvent(int index, int eventType){
            this.index = index;
            this.eventType = eventType;
        }
    }

    /**
     * 处理webview的文件选择问题
     */
    public static class WebViewFileEvent{
        public int index; // 点击索引index
        public int requestCode;
        public int resultCode;
        public Intent intent;
        /**
         * The index comes last, after the request code, result code and intent of the activity
         * result.
         */
        public WebViewFileEvent(int requestCode, int resultCode, Intent intent, int index ){
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.intent = intent;
            this.index = index;
        }
    }
}
