/*
 * Drives the article list fragment inside a bare AppCompatActivity against the shop state from
 * TestBackend: a signed-in member opens article 1, likes and unlikes it, and opens its share
 * poster, with each step checked on screen and in ShopState. A screen started by a tap is captured
 * as an Intent through Robolectric's shadow and then built by hand, so each page is set up only
 * after the one before has asked for it. A second test checks that the article page's
 * WebViewClient loads a tapped link in the same WebView.
 */
package com.bralavan.wine.ui.main.advisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.bralavan.wine.TestBackend.await;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.backend.ShopState;
import com.bralavan.wine.R;
import com.bralavan.wine.TestBackend;
import com.bralavan.wine.ui.main.featuredarticles.activity.ArticlesShareActivity;
import com.bralavan.wine.ui.main.featuredarticles.activity.ArticlesWebActivity;
import com.bralavan.wine.utils.DkSPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Read an article from the article list and like it; the shop counts the like. */
@RunWith(RobolectricTestRunner.class)
public class AdvisorFragmentTest {

    /**
     * Held by the test so the assertions can read articleLikes and qrLinks straight from the
     * backend state.
     */
    private final ShopState shop = TestBackend.get().state();

    @Test
    public void openAnArticleAndLikeIt() throws Exception {
        ShopState.Member reader = shop.addMember("13900000456", "reader456", 0);
        String token = shop.login(reader);
        // The same token is saved under both keys the app reads; the article page's URL is later
        // expected to carry this exact token.
        DkSPUtils.saveString("token", token);
        DkSPUtils.saveString("token_bralavan", token);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so recyclerArticle exists by the time
        // findViewById runs.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, AdvisorFragment.Companion.newInstance()).commitNow();
        RecyclerView articles = host.findViewById(R.id.recyclerArticle);
        // the first category (品鉴) holds articles 1 and 2; article 1 starts with 3 likes
        await(() -> articles.findViewHolderForAdapterPosition(1) != null);
        // This like counter belongs to the list row, and the like taps below go to this same view,
        // so the 3/4/3 checks are about the row and not the web page.
        TextView like = articles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvArticleLike);
        assertEquals("3", like.getText().toString());

        articles.findViewHolderForAdapterPosition(0).itemView.performClick();
        // getNextStartedActivity removes the Intent it returns, so each started screen is taken
        // exactly once.
        Intent read = shadowOf(host).getNextStartedActivity();
        ArticlesWebActivity page = Robolectric.buildActivity(ArticlesWebActivity.class, read).setup().get();
        assertEquals(1, read.getIntExtra("articleId", -1));
        String url = shadowOf((WebView) page.findViewById(R.id.web_featured)).getLastLoadedUrl();
        // Passing url as the message makes a failed check print the URL that was actually loaded.
        assertTrue(url, url.contains("/news/notice?articleId=1&token=" + token));

        // The like is a toggle: 3 goes to 4 and the reader joins article 1's likers, then a second
        // tap goes back to 3 and leaves the liker set empty.
        like.performClick();
        await(() -> "4".equals(like.getText().toString()));
        assertTrue(shop.articleLikes.get(1).contains(reader.memberId));
        like.performClick();
        await(() -> "3".equals(like.getText().toString()));
        assertTrue(shop.articleLikes.get(1).isEmpty());

        // the share poster carries a QR code that stands for the article's link
        page.findViewById(R.id.ll_toolbar_right).performClick();
        // The poster is built from the Intent the article page started when its toolbar button was
        // tapped.
        ArticlesShareActivity poster = Robolectric.buildActivity(ArticlesShareActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        ImageView qr = poster.findViewById(R.id.iv_ercode);
        await(() -> qr.getDrawable() != null);
        // The backend is expected to have recorded a QR link for category 1, article 1; the
        // drawable check alone does not prove which link the QR code encodes.
        assertTrue(shop.qrLinks.containsValue("wine://share-article?categoryId=1&articleId=1"));
    }

    @Test
    public void aLinkTappedInAnArticleOpensThatLink() {
        // No member signs in here, so the test only needs an articleId extra to reach the page.
        ArticlesWebActivity page = Robolectric.buildActivity(ArticlesWebActivity.class,
                new Intent().putExtra("articleId", 1)).setup().get();
        WebView web = page.findViewById(R.id.web_featured);
        String link = "https://h5-staging.example/newh5/#/news/details?articleId=2";
        // Calling the client directly stands in for a tap inside the page; the assertion requires
        // the page to load the link itself rather than start another screen.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
    }
}
