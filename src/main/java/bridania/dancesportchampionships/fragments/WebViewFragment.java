package bridania.dancesportchampionships.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import bridania.dancesportchampionships.HomeActivity;

/**
 * Shows the page at a URL; its title is the label of the screen the user goes back to.
 */
public class WebViewFragment extends Fragment {

    /**
     * HomeActivity implements this and opens the page as a WebViewFragment on the back stack.
     */
    public static interface LinkListener {
        public void link(String url, String title);
    }

    private String url;
    private String title;

    public WebViewFragment() {
    }

    /**
     * Must be called before the view is created.
     */
    public void setLink(String url, String title) {
        // Kept only in fields, which onCreateView reads.
        this.url = url;
        this.title = title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        webView.loadUrl(url);
        ((HomeActivity) getActivity()).backTitle(title);
        return webView;
    }

}
