/*
 * Configurable dialog fragment: the newInstance factories put layout, style and gravity in the
 * arguments bundle, onCreate reads them and picks the frame style, onCreateView inflates the
 * layout and wires listeners, and onActivityCreated sizes and positions the window. Click
 * listeners and the view handle listener are plain fields applied only in onCreateView, so they
 * must be set before the dialog is shown. The same goes for cancelOnTouchOutside, which is read in
 * onActivityCreated.
 */
package com.seldarel.views;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

/**
 * Dialog fragment whose content is a layout inflated into a vertical LinearLayout. Open it with
 * show(FragmentActivity), which creates the container; a fragment the system recreates makes it
 * in onCreateView.
 */
public class DialogView extends DialogFragment {

    /**
     * Root view returned from onCreateView; findViewById and bindClickListeners search it, and
     * return null or do nothing before it exists.
     */
    private LinearLayout contentLayout;
    private int styleId;
    /**
     * This default is replaced in onCreate by the bundle value, which is 0 when the key is absent.
     */
    private int gravity = Gravity.CENTER;
    private boolean noTitle = false;
    private int layoutId;
    private View.OnClickListener clickListener;
    private int clickIds[];
    private boolean cancelOnTouchOutside = false;
    private boolean fullScreen;
    private ViewHandleListener viewHandleListener;
    private int handledViewId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // contentLayout is created here when the fragment was recreated without
        // show(FragmentActivity).
        if (contentLayout == null) {
            contentLayout = createContentLayout(inflater.getContext());
        }
        if (layoutId != 0) {
            View view = inflater.inflate(layoutId, container, false);
            contentLayout.addView(view);
            // If handledViewId is not found in the inflated view, the listener receives null.
            if (viewHandleListener != null) {
                // The dialog is a plain Dialog, not an AlertDialog, so none is handed on.
                viewHandleListener.onViewCreated(view.findViewById(handledViewId), null);
            }
        }
        // Listeners are bound after the layout is added, since they are looked up by id inside
        // contentLayout.
        bindClickListeners();
        return contentLayout;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the newInstance factories set arguments, so a DialogView built with the plain
        // constructor has none to read here.
        this.styleId = getArguments().getInt("style");
        this.gravity = getArguments().getInt("gravity");
        this.layoutId = getArguments().getInt("layout");
        // 使用不带Title的对话框风格
        setStyle(noTitle ? DialogFragment.STYLE_NO_FRAME : DialogFragment.STYLE_NO_TITLE, styleId);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getTheme returns the theme chosen by setStyle in onCreate.
        return new Dialog(getActivity(), getTheme());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //点击空白处是否关闭
        getDialog().setCanceledOnTouchOutside(cancelOnTouchOutside);
        Window window = getDialog().getWindow();
        //获取窗口参数
        WindowManager.LayoutParams params = window.getAttributes();
        //设置内容框显示位置
        params.gravity = gravity;
        //灰度 0-1
        params.dimAmount = 0.4f;
        //修改窗口参数
        if(fullScreen)
        {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
        }
        else
        {
            DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
            // The window is narrowed by 36 dp on each side. Example: 1080 px wide at density 3
            // gives 1080 - 216 = 864 px.
            int width = dm.widthPixels - (int)(dm.density * 36 * 2);
            getDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        window.setAttributes(params);
        // A fully transparent background leaves only the inflated layout's own drawing visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    public static DialogView newInstance (int layoutId, int stylteId, int gravity){
        DialogView dialogView = new DialogView();
        Bundle bundle = new Bundle();
        bundle.putInt("layout", layoutId);
        // A style id of 0 leaves the theme choice to DialogFragment.setStyle.
        bundle.putInt("style", stylteId);
        bundle.putInt("gravity", gravity);
        dialogView.setArguments(bundle);
        return dialogView;
    }

    public static DialogView newInstance (int layoutId, int stylteId, int gravity, boolean cancelOnTouchOutside){
        DialogView dialogView = new DialogView();
        Bundle bundle = new Bundle();
        bundle.putInt("layout", layoutId);
        bundle.putInt("style", stylteId);
        bundle.putInt("gravity", gravity);
        dialogView.setArguments(bundle);
        // This flag is set on the instance, not in the bundle, so it is not restored when the
        // system recreates the fragment.
        dialogView.cancelOnTouchOutside = cancelOnTouchOutside;
        return dialogView;
    }

    /**
     * Style 0 and centered gravity; touches outside keep the dialog open.
     */
    public static DialogView newInstance(int layoutId){
        return newInstance(layoutId, 0, Gravity.CENTER);
    }

    public static DialogView newInstance (int layoutId, boolean cancelOnTouchOutside){
        return newInstance(layoutId, 0, Gravity.CENTER, cancelOnTouchOutside);
    }

    public void setWidth(int width){
        // Needs the dialog to exist: getDialog returns null until onCreateDialog has run.
        getDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private LinearLayout createContentLayout(Context context) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(params);
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    public void setClickListener(View.OnClickListener l, int... ids){
        this.clickListener = l;
        // The ids are bound in onCreateView; calling this after the view exists changes nothing on
        // screen.
        this.clickIds = ids;
    }

    private void bindClickListeners() {
        if (this.clickListener == null || this.clickIds == null) {
            return;
        }
        for(int i = 0; i < clickIds.length; i++){
            if(contentLayout != null){
                View v = contentLayout.findViewById(clickIds[i]);
                if (v != null) {
                    v.setOnClickListener(this.clickListener);
                }
            }
        }
    }

    public View findViewById(int id){
        if(contentLayout != null) {
            return contentLayout.findViewById(id);
        }
        return null;
    }

    public boolean isShowing(){
        // False while no dialog exists.
        return getDialog() == null ? false : getDialog().isShowing();
    }



    /**
     * The listener gets the view with the given id once the layout is inflated, to wire it up.
     * Must be called before the content view is created.
     */
    public void setViewHandleListener(ViewHandleListener viewHandleListener, int viewId) {
        this.viewHandleListener = viewHandleListener;
        this.handledViewId = viewId;
    }

    public interface ViewHandleListener {
        void onViewCreated(View view, AlertDialog dialog);
    }

    public void show(FragmentActivity activity) {
        // A fresh container is made on every call, so views from an earlier show are not carried
        // over.
        contentLayout = createContentLayout(activity);
        show(activity.getSupportFragmentManager(), "DialogView");
    }

}
