// Stand-in for the JChat UI module's HandleResponseCode: shows an IM error code as a toast.
package jiguang.chat.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class HandleResponseCode {
    public static void onHandle(Context context, int status, boolean isCenter) {
        Toast toast = Toast.makeText(context, "聊天服务错误：" + status, Toast.LENGTH_SHORT);
        if (isCenter) toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
