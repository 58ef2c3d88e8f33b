/*
 * Supplies banner ad images to a list-style widget such as the flipper in AdView. Each row
 * inflates the single_ad layout, loads the ad's default image URL with Picasso, and attaches an
 * AdClickListener bound to that row position. When the held list is missing or too short for a
 * requested position, getView replaces it with a fresh copy of AdManager's ad list. If AdManager
 * has no ad at that position either, it returns a hidden placeholder view.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.ads;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zXMLRootAdNode;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AdManager;
import a2z.Mobile.Event4261.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AdAdapter extends BaseAdapter {

	private List<A2zXMLRootAdNode.Ad> ads;

	public AdAdapter(List<A2zXMLRootAdNode.Ad> ads) {
		this.ads = ads;
	}

	@Override
	public int getCount() {
		return ads.size();

	}

	@Override
	public Object getItem(int position) {
		return ads.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the banner ID string parsed as a long.
		return Long.valueOf(ads.get(position).getBannerID());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View item = convertView;
		Context con = parent.getContext();
		if (ads == null || position >= ads.size()) {
			if (AdManager.getInstance().getAds() != null
					&& AdManager.getInstance().getAds().size() > position
					) {
				// Because this is a copy, later changes to AdManager's list leave this adapter's
				// rows unchanged until the next refill.
				ads = new ArrayList<>(AdManager.getInstance().getAds());
			} else {
				item = new View(parent.getContext());
				item.setVisibility(View.GONE);
				return item;
			}
		}
		if (item == null) {
			LayoutInflater inflater = (LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			item = inflater.inflate(R.layout.single_ad, parent, false);
			ImageHolder h = new ImageHolder();
			h.imageView = (ImageView) item.findViewById(R.id.ad_image);
			item.setTag(h);
		}
		ImageHolder holder = (ImageHolder) item.getTag();

		Picasso.with(con)
				.load(((A2zXMLRootAdNode.Ad) getItem(position)).getDefaultUrl())
				.fit()
				.centerInside()
				.config(Bitmap.Config.RGB_565)
				.into(holder.imageView);

		item.setOnClickListener(AdClickListener.create(this, position, con));

		return item;
	}

	static class ImageHolder{

		ImageView imageView;

	}
}
