package screenshot;

// 图片操作回调
public interface ImageActionCallback {
    // 图片点击
    void onImageClick(int position);
    // 图片状态点击
    void onStateClick(int position);
}
