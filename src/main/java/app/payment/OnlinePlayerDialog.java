/*
 * Builds a dialog that lists the online players for the current game role and starts fetching that
 * list from the server as soon as it is created. The constructor inflates the layout, calls
 * loadPlayerOnline, and then attaches the shared list to a PlayerListAdapter. OnlineUserCallback
 * receives this object, so it can reach the list, adapter and title view. The close button and
 * long-press on a row are wired to handlers that also receive this object.
 */
package app.payment;

import android.view.LayoutInflater;

import sdk.bridge.ResUtils;

import com.sysavia.broccoli_real.common.bean.GameInfor;
import com.sysavia.broccoli_real.presenter.SuperHelper;

/**
 * 在线玩家列表对话框
 */
public final class OnlinePlayerDialog {
    public final android.app.Dialog dialog;
    public final android.widget.TextView titleView;
    public final app.gift.PlayerListAdapter adapter;
    public final java.util.ArrayList list;

    public OnlinePlayerDialog() {
        this.dialog = new android.app.Dialog(SuperHelper.geApi().getActivity(),
                ResUtils.getIdByName(SuperHelper.geApi().getActivity(), "style", "broccoli__style_117"));
        
        this.dialog.setCancelable(true);
        
        android.view.View root = LayoutInflater.from(SuperHelper.geApi().getActivity())
                .inflate(ResUtils.getIdByName(SuperHelper.geApi().getActivity(), "layout", "f_broccoli_layout_267"), null, false);
        
        // The list is created before loadPlayerOnline runs and before the adapter is built, so the
        // adapter and the asynchronous request callback share one instance.
        this.list = new java.util.ArrayList();
        android.widget.ListView listView = root.findViewById(ResUtils.getIdByName(SuperHelper.geApi().getActivity(), "id", "f_broccoli_layout_267_188"));
        android.widget.ImageView closeBtn = root.findViewById(ResUtils.getIdByName(SuperHelper.geApi().getActivity(), "id", "f_broccoli_layout_261_165"));
        this.titleView = root.findViewById(ResUtils.getIdByName(SuperHelper.geApi().getActivity(), "id", "f_broccoli_layout_252_54"));
        
        loadPlayerOnline();
        closeBtn.setOnClickListener(new DismissClickListener(this));
        
        this.adapter = new app.gift.PlayerListAdapter(SuperHelper.geApi().getActivity(), list);
        listView.setAdapter(adapter);
        listView.setOnItemLongClickListener(new UserLongClickListener(this));
        
        android.view.Window window = dialog.getWindow();
        android.view.WindowManager wm = window.getWindowManager();
        android.view.WindowManager.LayoutParams params = window.getAttributes();
        android.view.Display display = wm.getDefaultDisplay();
        android.graphics.Point size = new android.graphics.Point();
        display.getSize(size);
        
        // The dialog is sized to 80% of the display width and 60% of its height; for example, a
        // 1080x1920 display gives an 864x1152 dialog.
        params.width = (int) (size.x * 0.8D);
        params.height = (int) (size.y * 0.6D);
        window.setAttributes(params);
        
        ViewBinder.adapt(SuperHelper.geApi().getActivity()).bind(root);
        dialog.setContentView(root);
    }

    public final void loadPlayerOnline() {
        // A TreeMap keeps the request parameters ordered by key.
        java.util.TreeMap params = new java.util.TreeMap();
        GameInfor gameInfor = SuperHelper.geApi().getGameInfor();
        // Without game info no request is sent, and the list stays empty.
        if (gameInfor == null) {
            return;
        }
        
        params.put("roleId", gameInfor.getRole_id());
        params.put("ServiceId", gameInfor.getService_id());
        params.put("gameId", SuperHelper.geApi().getGame_id());
        
        com.sysavia.broccoli_real.basics.base.JsonFactory.getInstance().toJson(params);
        
        com.sysavia.broccoli_real.basics.base.HttpFactory.getDataAsync(
                SuperHelper.geApi().getChatCheckApi() + "dev-api/gameApi/getPlayerOnline",
                params,
                new OnlineUserCallback(this));
    }
}
