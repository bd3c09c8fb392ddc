/*
 * Starts MediaProjectionActivity for a screenshot. It first sets the two static upload endpoints
 * by appending fixed paths to the base URLs from SuperHelper.geApi(). It then passes the role and
 * server id and name from the current game info as extras, along with an empty editMsg.
 */
package floatmenu;

import android.content.Intent;
import android.view.View;

import com.sysavia.broccoli_real.hkscreenshot.MediaProjectionActivity;
import com.sysavia.broccoli_real.presenter.SuperHelper;

public final class ScreenshotClickListener implements View.OnClickListener {
    public final ToolBallView owner;

    public ScreenshotClickListener(ToolBallView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        MediaProjectionActivity.setUPLOAD_SCREENSHOT_INFO(SuperHelper.geApi().getPropShopApi() + "korea-api/chatClock/addInfo");
        MediaProjectionActivity.setUPLOAD_SCREENSHOT(SuperHelper.geApi().getChatCheckApi() + "dev-api/system/oss/uploadInfo");

        Intent intent = new Intent(owner.activity, MediaProjectionActivity.class);
        intent.putExtra("roleId", SuperHelper.geApi().getGameInfor().getRole_id());
        intent.putExtra("roleName", SuperHelper.geApi().getGameInfor().getRole_name());
        intent.putExtra("serverId", SuperHelper.geApi().getGameInfor().getService_id());
        intent.putExtra("serverName", SuperHelper.geApi().getGameInfor().getService_name());
        // Empty here; ScreenshotShareListener differs only in sending a fixed, non-empty editMsg.
        intent.putExtra("editMsg", "");
        owner.activity.startActivity(intent);
    }
}
