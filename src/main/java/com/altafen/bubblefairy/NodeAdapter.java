/*
 * Supplies the level grid: each tile shows its number when the level is unlocked and a lock image
 * otherwise. The unlock flags are read from preferences on every getView call, so
 * notifyDataSetChanged is enough to refresh them.
 */
package com.altafen.bubblefairy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 数据适配器，适配自定义item布局文件项目布局
 */
public class NodeAdapter extends BaseAdapter {
	/**
	 * 上下文对象的引用
	 */
	private Context mContext;
	/**
	 * 列表数组
	 */
	private ArrayList<Integer> mDatas;
	private LayoutInflater mInflater;
	private PreferencesHelper mHelper;

	public NodeAdapter(Context context) {
		super();
		mContext = context;
		mInflater = LayoutInflater.from(context);
		mHelper = new PreferencesHelper(context);
	}

	public void setData(ArrayList<Integer> data) {
		mDatas = data;
	}

	/**
	 * Creates the list on first use and notifies at once so the grid refreshes, unlike setData,
	 * which leaves notifying to the caller.
	 */
	public void addData(Integer item) {
		if (mDatas == null) {
			mDatas = new ArrayList<Integer>();
		}
		mDatas.add(item);
		notifyDataSetChanged();
	}

	/**
	 * 适配器中代表的数据集合的条目数
	 */
	@Override
	public int getCount() {
		return mDatas == null ? 0 : mDatas.size();
	}

	/**
	 * 根据Adapter的数据集合中的条目来获取条目
	 */
	@Override
	public Integer getItem(int position) {
		return mDatas.get(position);
	}

	/**
	 * 获取条目的唯一表示
	 **/
	@Override
	public long getItemId(int position) {
		return position;
	}

	private ViewHolder holder = null;

	/**
	 * 获取每条所绘制的视图listview item的视图path
	 * */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Integer item = mDatas.get(position);

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.node_item, null);
		}

		// A new holder is built and both views are looked up on every call, recycled views
		// included; the holder is never stored on the view.
		holder = new ViewHolder();
		holder.ivLock = convertView.findViewById(R.id.iv_lock);
		holder.tvSeq = convertView.findViewById(R.id.tv_seq);
		
		// Firstly, query out level status, get LockStatus flag!
		if (isUnlocked(item)) {
			holder.ivLock.setVisibility(View.GONE);
			holder.tvSeq.setVisibility(View.VISIBLE);
			holder.tvSeq.setText(item + "");
		} else {
			holder.ivLock.setVisibility(View.VISIBLE);
			holder.tvSeq.setVisibility(View.GONE);
		}

		return convertView;
	}

	public final class ViewHolder {
		public ImageView ivLock;
		public TextView tvSeq;
	}

	/**
	 * Level 1 is always unlocked; any other level is unlocked only when its UnLockedFlagLevel
	 * preference is true, and the preference defaults to false.
	 */
	public boolean isUnlocked(int seq) {
		if (1 == seq)
			return true;
		else {
			return mHelper.getBoolean("UnLockedFlagLevel" + seq, false);
		}
	}
}
