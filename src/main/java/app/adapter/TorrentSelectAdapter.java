/*
 * Backs the torrent file picker: rows are the FileNode entries of the folder currently shown,
 * while selection lives apart from the rows in checkedStates, keyed by file path. setItemChecked
 * and setAllChecked write that map, isItemChecked reads it to draw each checkbox, and
 * getCheckedItems, getCheckedIds and the type queries read it against allItems. ItemClickListener
 * and SelectCheckListener, attached on every bind, feed user input back into setItemChecked and
 * then fire dataChangedCallback.
 */
package app.adapter;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.mankson.reader.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.binding.FileItemBindingBase;
import filetree.FileNode;
import app.utils.FileExtensionUtil;
import app.ui.util.FormatUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.BaseBindingAdapter;
import app.utils.FileCategoryMapper;
import app.utils.MediaUtilsKt;

public final class TorrentSelectAdapter extends BaseBindingAdapter {
    // 维护复选框状态（key=文件路径，value=是否选中）
    public final HashMap<String, Boolean> checkedStates = new HashMap<>();
    // 选中状态变化回调
    public Function0<Unit> dataChangedCallback;
    public final ArrayList<FileNode> children = new ArrayList<>();
    // 已展开的文件夹子项列表（点击文件夹时加入）
    public ArrayList<List<FileNode>> expandedFolders = new ArrayList<>();
    // 所有的数据
    public final ArrayList<FileNode> allItems = new ArrayList<>();

    // 获取选中的文件列表
    public final ArrayList<FileNode> getCheckedItems() {
        // Only allItems is scanned, in its own order, so a path marked true but absent from
        // allItems is never returned; Objects.equals counts a missing key or a false value as
        // unchecked.
        ArrayList<FileNode> checkedItems = new ArrayList<>();
        for (FileNode item : allItems) {
            // 正确检查每个文件项的选中状态
            Boolean isChecked = checkedStates.get(item.path);
            if (Objects.equals(isChecked, true)) {
                checkedItems.add(item);
            }
        }
        return checkedItems;
    }

    // 获取选中的文件ID
    public final ArrayList<Integer> getCheckedIds() {
        ArrayList<Integer> checkedIds = new ArrayList<>();
        for (FileNode allItem : allItems) {
            // 正确检查每个文件项的选中状态
            Boolean isChecked = checkedStates.get(allItem.path);
            if (Objects.equals(isChecked, true)) {
                // The result holds each checked node's index field, in allItems order.
                checkedIds.add(allItem.index);
            }
        }
        return checkedIds;
    }

    /**
     * 判断指定类型文件是否全部被选中
     * @param fileType 选中的文件类型
     * @return true=该类型文件存在且全部选中，false=未全选
     */
    public final boolean isTypeFullyChecked(int fileType) {
        // 校验 type 参数
        Intrinsics.checkNotNullParameter(fileType, "type");
        // Both flags are needed: if no node has the type, fullyChecked stays true but exist stays
        // false, so the result is false. With two nodes of the type and the second unchecked,
        // exist becomes true, then fullyChecked turns false and the loop stops, giving false.
        boolean exist = false;
        boolean fullyChecked = true;
        for (FileNode item : allItems) {
            // 获取文件扩展名并转换为类型
            List<String> list = FileExtensionUtil.extensions;
            int itemFileType = FileExtensionUtil.getFileType(item.name);

            if (itemFileType == fileType) {
                exist = true;
                Boolean isChecked = checkedStates.get(item.path);

                // 直接检查当前文件，不检查父文件夹状态
                if (!Objects.equals(isChecked, true)) {
                    fullyChecked = false;
                    break; // 发现未选中的文件即可结束
                }
            }
        }
        // 只有存在该类型文件且全部选中时才返回true
        return exist && fullyChecked;
    }

    /**
     * 判断指定类型文件是否存在
     * @param fileType 选中的文件类型
     * @return true= 存在，false=不存在
     */
    public final boolean hasType(int fileType) {
        // 校验 type 参数
        Intrinsics.checkNotNullParameter(fileType, "type");
        // Returns true at the first node in allItems whose name maps to the type, and false when
        // allItems is empty.
        boolean exist = false;
        for (FileNode item : allItems) {
            List<String> list = FileExtensionUtil.extensions;
            if (FileExtensionUtil.getFileType(item.name) == fileType) {
                exist = true;
                break;
            }
        }
        return exist;
    }

    /**
     * 判断文件是否全部被选中
     */
    public final boolean isItemChecked(FileNode item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // A folder counts as checked only when every node flattenSorted yields for it is marked
        // true; the loop never stops early, and a folder for which flattenSorted yields nothing
        // counts as checked.
        if (item.isDirectory) {
            boolean isChecked = true;
            for (FileNode it : (List<FileNode>) MediaUtilsKt.flattenSorted(item)) {
                FileNode it2 = it;
                if (!Objects.equals(checkedStates.get(it2.path), true)) {
                    isChecked = false;
                }
            }
            return isChecked;
        }
        return Objects.equals(checkedStates.get(item.path), true);
    }

    /**
     * 全选/取消全选整个文件夹
     * @param node 目标文件节点（文件夹/文件）
     * @param check true=全选，false=取消全选
     */
    public final void setItemChecked(FileNode node, boolean check) {
        // A folder writes the same value to every node flattenSorted yields, which is the same set
        // isItemChecked reads back, so checking a folder and then reading it gives true. No
        // callback fires here; both listeners invoke dataChangedCallback themselves.
        if (node.isDirectory) {
            // 文件夹：更新展开后所有子节点
            for (FileNode childNode: (List<FileNode>) MediaUtilsKt.flattenSorted(node)) {
                checkedStates.put(childNode.path,check);
            }
        }else {
            // 文件：直接更新状态
            checkedStates.put(node.path, check);
        }
    }

    /**
     * 全选/取消全选，并通知回调
     * @param check true=全选，false=取消全选
     */
    public final void setAllChecked(boolean check) {
        // 更新当前数据展开后所有节点的选中状态
        for (FileNode fileNode : (List<FileNode>) MediaUtilsKt.flattenDistinctSorted(getData())) {
            // Only nodes reachable from the current data are written, so while a subfolder is
            // shown, files outside it keep their stored state.
            checkedStates.put(fileNode.path, check);
        }
        // Unlike setItemChecked, this method fires the callback itself.
        if (dataChangedCallback != null) {
            // 调用回调
            dataChangedCallback.invoke();
        }
    }

    /**
     * Picks an icon, fills in name and size, sets the checkbox from isItemChecked and then
     * attaches fresh listeners. setChecked runs while the listener from an earlier bind is still
     * on the box, which does no harm because that listener ignores changes made while the box is
     * not pressed.
     */
    @Override
    public final void onBindViewHolder(Context context, RecyclerView.ViewHolder viewHolder, int i, Object downloadModel) {
        BindingViewHolder holder = (BindingViewHolder) viewHolder;
        FileNode item = (FileNode) downloadModel;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        int imageResId;
        AppCompatImageView appCompatImageView = ((FileItemBindingBase) holder.binding).ivCover;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "holder.binding.ivCover");
        // Folders always get the folder icon. For files, the name is mapped to a file type and
        // then to a category from 0 to 9, and any other category falls to the unknown icon.
        if (item.isDirectory) {
            imageResId = R.drawable.ic_file_folder_24;
        } else {
            // 获取文件扩展名并转换为类型
            List<String> list = FileExtensionUtil.extensions;
            int fileType = FileExtensionUtil.getFileType(item.name);
            switch (FileCategoryMapper.categoryOf(fileType)) {
                case 0:
                    imageResId = R.drawable.ic_file_video_24; // 视频文件：影片图标
                    break;
                case 1:
                    imageResId = R.drawable.ic_file_image_24; // 图片文件：图片图标
                    break;
                case 2:
                    imageResId = R.drawable.ic_file_audio_24 ; // 音频文件：音频图标
                    break;
                case 3:
                    imageResId = R.drawable.ic_file_compress_24; // 压缩包：压缩图标
                    break;
                case 4:
                    imageResId = R.drawable.ic_file_ppt_24; // PPT：PowerPoint图标
                    break;
                case 5:
                    imageResId = R.drawable.ic_file_text_24; // 文本：文本图标
                    break;
                case 6:
                    imageResId = R.drawable.ic_file_word_24; // 文档：Word图标
                    break;
                case 7:
                    imageResId = R.drawable.ic_file_excel_24; // 表格：Excel图标
                    break;
                case 8:
                    imageResId = R.drawable.ic_file_application_24; // 应用程序：应用程序图标
                    break;
                case 9:
                    imageResId = R.drawable.ic_file_database_24;// 数据库：数据库图标
                    break;
                default:
                    imageResId = R.drawable.ic_file_unknown_24;
                    break;
            }
        }
        appCompatImageView.setImageResource(imageResId);
        // 设置名称
        ((FileItemBindingBase) holder.binding).tvName.setText(item.name);
        // 设置大小
        ((FileItemBindingBase) holder.binding).tvFileSize.setText(FormatUtils.formatFileSize(item.size));
        // 设置复选框状态
        ((FileItemBindingBase) holder.binding).checkBox.setChecked(isItemChecked(item));

        // 复选框勾选事件：更新选中状态
        ((FileItemBindingBase) holder.binding).checkBox.setOnCheckedChangeListener(new SelectCheckListener(this, item));

        // 项目点击事件：点击文件夹进入/文件切换选中
        holder.itemView.setOnClickListener(new ItemClickListener(item, this, holder));
    }

    /**
     * The list starts with no data; rows arrive through setData calls such as the one in
     * ItemClickListener.
     */
    public TorrentSelectAdapter() {
        super(R.layout.item_torrent_select, null, 6);
    }
}
