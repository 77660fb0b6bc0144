/*
 * Caches downloaded text per URL in a static map and passes it to a callback. It downloads again
 * only when nothing is cached yet or no callback is given.
 */
package bridania.dancesportchampionships.utilities;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class DataCache {
	
	public static interface CacheCallback {
		public void onContent(String url, String content);
	}
	
	private static Map<String, String> cache = new HashMap<String, String>();

	
	public static void get(final String url, final CacheCallback callback) {
		// A null callback forces a download whose result only fills the cache.
		if(cache.get(url) == null || callback == null) {
			try {
				DownloadUtil.request(url, new DownloadUtil.DownloadCallback() {
					
					@Override
					public void onResult(String result) {
						if(result !=null) {
							cache.put(url, result);
							if(callback != null) {
								callback.onContent(url, result);
							}	
						}
					}
				});
			} catch (IOException e) {
				e.printStackTrace();
			}
		
		} else {
			callback.onContent(url, cache.get(url));
		}	
	}
}
