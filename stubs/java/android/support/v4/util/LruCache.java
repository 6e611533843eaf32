/*
 * Stand-in for the support library's LruCache (support-v4 is served only as an AAR):
 * hands on to the platform's android.util.LruCache with the same members.
 */
package android.support.v4.util;

public class LruCache extends android.util.LruCache<Object, Object> {

	public LruCache(int maxSize) {
		super(maxSize);
	}
}
