/*
 * Starts MediaProjectionActivity the same way as ScreenshotClickListener. The static upload
 * endpoints are built from the SuperHelper API bases, and the role and server extras come from the
 * current game info.
 */
package floatmenu;

import android.content.Intent;
import android.view.View;

import com.sysavia.broccoli_real.hkscreenshot.MediaProjectionActivity;
import com.sysavia.broccoli_real.presenter.SuperHelper;

public final class ScreenshotShareListener implements View.OnClickListener {
    public final ToolBallView owner;

    public ScreenshotShareListener(ToolBallView owner) {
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
        // This fixed, non-empty editMsg text, in place of an empty one, is the only difference
        // from ScreenshotClickListener.
        intent.putExtra("editMsg", "战力打卡");
        owner.activity.startActivity(intent);
    }
}
