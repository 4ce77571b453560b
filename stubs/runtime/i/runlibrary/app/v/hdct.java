// A small working stand-in for the visual builder's runtime (hdct: ViewPager), written from the app's callers.
package i.runlibrary.app.v;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import i.app.iActivity;

/** A ViewPager whose pages are layouts, each wired by its page class. */
public class hdct extends kj<ViewPager> {
	public hdct(Activity activity, View view) { super(activity, view); }

	/**
	 * For each page: inflates layouts[i], makes an instance of pages[i] (an iActivity subclass, never started),
	 * binds its runtime fields to this activity and calls its _$_viewAutomaticSettingEvent(activity, pageView).
	 * Then shows the views in the pager (all kept alive) and returns them.
	 */
	public View[] jm(Class[] pages, int[] layouts) {
		final View[] views = new View[layouts.length];
		LayoutInflater inflater = LayoutInflater.from(a);
		for (int i = 0; i < layouts.length; i++) {
			views[i] = inflater.inflate(layouts[i], st, false);
			if (pages != null && i < pages.length && pages[i] != null) {
				iActivity page = v7lb.instance(pages[i]);
				page.bindRuntime(a);
				page._$_viewAutomaticSettingEvent(a, views[i]);
			}
		}
		st.setOffscreenPageLimit(Math.max(1, views.length - 1));
		st.setAdapter(new PagerAdapter() {
			@Override public int getCount() { return views.length; }
			@Override public boolean isViewFromObject(View view, Object object) { return view == object; }
			@Override public Object instantiateItem(ViewGroup container, int position) {
				if (views[position].getParent() == null) container.addView(views[position]);
				return views[position];
			}
			@Override public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		return views;
	}

	/** The current page. */
	public int zsjm() { return st.getCurrentItem(); }

	/** Selects page i. */
	public void zsjm(int i) { st.setCurrentItem(i); }
}
