/*
 * Drives the main news activity against the local content server. Each test stores edition 0 and
 * builds the activity, then waits until the section list has rows and the first menu group has
 * children. It then checks adapters, row view types, fonts, toolbar theming, a push that changes
 * the edition, and look-and-feel outputs. The row helpers count, bind and types all read whatever
 * adapter the RecyclerView holds at that moment, so they are only meaningful after a section has
 * been shown and idled. show swaps the displayed section and returns the adapter class it
 * produced, which lets one test walk several section templates in turn.
 */
package com.telritec.mobile.news;

import static android.view.View.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.telritec.mobile.common.manager.FontManager;
import com.telritec.mobile.news.activity.NewsActivity;
import com.telritec.mobile.news.entity.advertising.AdEntry;
import com.telritec.mobile.news.entity.dpi.*;
import com.telritec.mobile.news.entity.menu.MenuItem;
import com.telritec.mobile.news.factory.impl.lookandfeel.DefaultLookAndFeelImpl;
import com.telritec.mobile.news.helper.ui.ToolbarHelper;
import com.telritec.mobile.news.receiver.PushsReceiver;
import com.telritec.mobile.sudpresse.ena.adapter.section.*;
import com.telritec.mobile.sudpresse.ena.factoryimpl.SudpresseLookAndFeelImpl;
import com.telritec.mobile.sudpresse.ena.fragment.ENAArticleDetailTemplateNewsFragment;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class NewsScreenTest {
  private ActivityController<NewsActivity> mController;
  private NewsActivity mActivity;
  private RecyclerView mList;
  private ExpandableListAdapter mMenu;
  /**
   * Both fields have the default look-and-feel type. This lets meta and cycle run the default and
   * the edition subclass on the same input and compare their output.
   */
  private final DefaultLookAndFeelImpl mDefault = new DefaultLookAndFeelImpl(), mEdition = new SudpresseLookAndFeelImpl();
  /**
   * meta sets this to the pen image of the layout it inflated last. Tests read its visibility
   * right after calling meta.
   */
  private View mPen;

  @Before
  public void setUp() throws Exception {
    // The server has to be running before the activity is built, because the wait at the end of
    // setUp depends on content arriving from it.
    TestSupport.serve();
    // The edition is stored before the build, so the activity opens on edition 0.
    TestSupport.chooseEdition(0);
    mController = Robolectric.buildActivity(NewsActivity.class).setup();
    mActivity = mController.get();
    mList = mActivity.findViewById(R.id.recyclerView_section);
    mMenu = ((ExpandableListView) mActivity.findViewById(R.id.expandableListView_menu)).getExpandableListAdapter();
    // Both parts of the condition matter: tests bind rows and also read mMenu.getChild(0, n).
    // idleUntil stops after its loop without failing, so a slow load only shows up as a failed
    // assertion later.
    TestSupport.idleUntil(() -> count() > 0 && mMenu.getChildrenCount(0) > 0);
  }

  @After
  public void tearDown() {
    mController.destroy();
  }

  private int count() {
    // Returns 0 while no adapter is attached, so idle conditions can poll before the first load.
    return mList.getAdapter() == null ? 0 : mList.getAdapter().getItemCount();
  }

  /**
   * Creates and binds a fresh holder outside the RecyclerView's own layout pass, so any position
   * can be read whether or not it is on screen. The returned view is never attached to the list.
   */
  private View bind(int position) {
    RecyclerView.Adapter a = mList.getAdapter();
    // The holder is created for this position's view type, so it matches the layout the adapter
    // binds there.
    var holder = a.createViewHolder(mList, a.getItemViewType(position));
    a.bindViewHolder(holder, position);
    return holder.itemView;
  }

  private String types() {
    String s = "";
    // Appends each row's view type as decimal text. For example, types 2, 1, 1 give "211". The
    // compared strings therefore assume every type is a single digit.
    for (int i = 0; i < count(); i++) s += mList.getAdapter().getItemViewType(i);
    return s;
  }

  /**
   * The cast requires a DPISection. The method waits for at least min rows, then reports whichever
   * adapter class is attached.
   */
  private Class<?> show(Object section, int min) throws Exception {
    mActivity.showSection((DPISection) section);
    TestSupport.idleUntil(() -> count() >= min);
    return mList.getAdapter().getClass();
  }

  private void font(int resId, View row, int id) {
    // t is a throwaway view that only receives the font for comparison.
    TextView t = new TextView(mActivity), v = row.findViewById(id);
    FontManager.setTypeFace(mActivity, t, resId);
    // The check is by identity, so it passes only when both paths produce the very same Typeface
    // object.
    assertSame(t.getTypeface(), v.getTypeface());
  }

  @Test
  public void mainNewsScreen() {
    // Group 1 of the menu is the alerts group. Group 0 holds the sections that other tests open by
    // child index.
    assertEquals("Alertes", ((MenuItem) mMenu.getGroup(1)).getTitle());
    assertEquals(5, mMenu.getChildrenCount(0));
    assertEquals(SudpresseBaseAdapter.class, mList.getAdapter().getClass());
    // One character per row: row 0 and row 4 have type 2, and all the others have type 1.
    assertEquals("21112111", types());
  }

  @Test
  public void pushSwitchesTheOpenScreensEdition() throws Exception {
    // The push has an unknown view and an edition code. The activity that is already open is
    // expected to reload its menu for that edition.
    new PushsReceiver().onReceive(mActivity.getApplication(),
        new Intent().putExtra("view", "x").putExtra("editionCode", "liege"));
    ExpandableListView menu = mActivity.findViewById(R.id.expandableListView_menu);
    // The adapter is fetched again on each poll instead of being held, so the condition also works
    // if the edition switch installs a new adapter.
    TestSupport.idleUntil(() -> menu.getExpandableListAdapter().getChildrenCount(0) > 0
        && ((DPISection) menu.getExpandableListAdapter().getChild(0, 0)).getId().startsWith("lie"));
    assertEquals("lie-home", ((DPISection) menu.getExpandableListAdapter().getChild(0, 0)).getId());
  }

  @Test
  @Config(qualifiers = "sw600dp-port")
  public void tabletOnlyFirstLarge() {
    // With the sw600dp-port qualifier, only the first row keeps type 2, while the phone layout
    // also gives type 2 to row 4.
    assertEquals("21111111", types());
  }

  @Test
  public void sectionTemplates() throws Exception {
    // The section comes from JSON with two playlist widgets. The call waits for at least three
    // rows.
    show(new Gson().fromJson("{url:'base.json',widgets:[{type:PLAYLIST_SMALL,section:{url:'football.json'}},"
        + "{type:PLAYLIST_BIG,section:{url:'basket.json'}}]}", DPISection.class), 3);
    // The band lives on the activity, not in a row. Binding row 2 makes it visible with its title,
    // and binding row 6 hides it again.
    TextView band = mActivity.findViewById(R.id.textView_liseret);
    bind(2);
    assertEquals("LA UNE DE Charleroi", band.getText().toString());
    assertEquals(VISIBLE, band.getVisibility());
    bind(6);
    assertEquals(GONE, band.getVisibility());

    // Menu child 2 gives the live adapter. The loop expects a picture on every fourth row (0, 4, 8
    // …) and none on the others.
    assertEquals(SudpresseLiveAdapter.class, show(mMenu.getChild(0, 2), 1));
    for (int i = 0; i < count(); i++) {
      assertEquals(i % 4 == 0 ? VISIBLE : GONE, bind(i).findViewById(R.id.imageView_picture).getVisibility());
    }
    // Menu child 3 gives a playlist adapter with three rows, each of type 1.
    assertEquals(SudpressePlaylistAdapter.class, show(mMenu.getChild(0, 3), 1));
    assertEquals("111", types());

    // Menu child 4 gives the sport playlist adapter. Row 0 holds the small playlist and row 1 the
    // big one.
    assertEquals(SudpressePlaylistSportAdapter.class, show(mMenu.getChild(0, 4), 2));
    View big = bind(1);
    ViewGroup small = bind(0).findViewById(R.id.linearLayout_playlistArticles), bigRows = big.findViewById(R.id.linearLayout_playlistArticles);
    // The article rows inside each playlist fill in after binding, so the wait runs before the
    // fonts are compared.
    TestSupport.idleUntil(() -> small.getChildCount() > 0 && bigRows.getChildCount() > 0);
    font(R.string.section_widget_playlist_small_sport__font__article_title, small.getChildAt(0), R.id.textView_title);
    font(R.string.section_widget_playlist_big_sport__font__article_title, bigRows.getChildAt(0), R.id.textView_title);
    font(R.string.section_widget_playlist_small_sport__font__playlist_title, big, R.id.textView_playlistTitle);
  }

  @Test
  public void articleDetail() {
    // Clicking the first row opens its detail in container_article. Idling the looper lets that
    // fragment transaction run.
    bind(0).performClick();
    shadowOf(mActivity.getMainLooper()).idle();
    var detail = (ENAArticleDetailTemplateNewsFragment) mActivity.getSupportFragmentManager().findFragmentById(R.id.container_article);
    TextView meta = detail.requireView().findViewById(R.id.textView_meta);
    // Only the leading author and place part is compared, because the text continues with the
    // publication time.
    assertTrue(meta.getText().toString().startsWith("PAR MARIE DUPONT | CHARLEROI | "));
  }

  /**
   * Passes the activity's app bar, action bar and toolbar to the helper. The flags are given in
   * the order logo, back, then title and colour name.
   */
  private void theme(boolean logo, boolean back, String title, String colour) {
    ToolbarHelper.setUniversalToolbarTheme(mActivity, mActivity.findViewById(R.id.appBarLayout),
        mActivity.getSupportActionBar(), mActivity.findViewById(R.id.toolbar), logo, back, title, colour);
  }

  @Test
  public void toolbarTheme() {
    ActionBar bar = mActivity.getSupportActionBar();
    TextView title = mActivity.findViewById(R.id.textView_toolbar);
    View logo = mActivity.findViewById(R.id.imageView_logo);
    // With back on, logo off, a title and a colour, the expected result is: home-as-up is set, the
    // title is shown, the logo is hidden, and the status bar takes the value of app_color.
    theme(false, true, "Titre", "app_color");
    assertEquals(ActionBar.DISPLAY_HOME_AS_UP, bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
    assertEquals("Titre", title.getText().toString());
    assertEquals(GONE, logo.getVisibility());
    assertEquals(0xFFE2001A, mActivity.getWindow().getStatusBarColor());
    // Turning the logo on hides the title even though a title is passed.
    theme(true, false, "Titre", null);
    assertEquals(0, bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
    assertEquals(GONE, title.getVisibility());
    theme(false, false, "Titre", null);
    assertEquals(VISIBLE, title.getVisibility());
    // With no title and the logo flag off, the logo is still shown.
    theme(false, false, null, null);
    assertEquals(VISIBLE, logo.getVisibility());
  }

  @Test
  public void alertScreen() throws Exception {
    ((ViewGroup) mActivity.findViewById(R.id.tabBar)).getChildAt(1).performClick();
    // follow builds the activity that the tab click started, using the same intent.
    var alert = TestSupport.follow(mActivity);
    // The WebView in the new screen loads the alerts page from the local content server.
    assertEquals("http://localhost:8181/alerts.html", shadowOf((WebView) alert.findViewById(R.id.webView)).getLastLoadedUrl());
    // Tab 1 is also selected in the new activity's own tab bar.
    assertTrue(((ViewGroup) alert.findViewById(R.id.tabBar)).getChildAt(1).isSelected());
  }

  private static DPIArticle article(String authors, Date date) {
    // The authors value is spliced into the JSON as it is: "x" becomes an unquoted string and null
    // becomes JSON null. The date goes through Gson's own serialization, so Gson can read it back.
    return new Gson().fromJson("{authors:" + authors + ",mainDestinationName:y,publicationDate:" + new Gson().toJson(date) + "}", DPIArticle.class);
  }

  private String meta(DefaultLookAndFeelImpl lookAndFeel, DPIArticle article) {
    // Each call inflates a new detail layout, so no state from an earlier call carries over.
    View view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_article_detail, null);
    TextView text = view.findViewById(R.id.textView_meta);
    mPen = view.findViewById(R.id.imageView_pen);
    lookAndFeel.setArticleDetailMeta(mActivity, text, article, false);
    return text.getText().toString();
  }

  @Test
  public void articleDetailMeta() {
    Calendar c = new GregorianCalendar();
    // today is the current day at 14:05. The later c.set only changes the day, month and year.
    c.set(Calendar.HOUR_OF_DAY, 14);
    c.set(Calendar.MINUTE, 5);
    Date today = c.getTime();
    c.set(2020, 0, 2);
    // The default look-and-feel joins the uppercase author, the destination and the time with
    // double-spaced bars. A same-day article shows only the time, and the pen is visible because
    // an author is present.
    assertEquals("X  |  Y  |  14:05", meta(mDefault, article("x", today)));
    assertEquals(VISIBLE, mPen.getVisibility());
    // Without authors, the pen is hidden. An older article shows its full day/month/year date
    // instead of the time.
    assertEquals("Y  |  02/01/2020", meta(mDefault, article(null, c.getTime())));
    assertEquals(GONE, mPen.getVisibility());
    // The edition look-and-feel puts PAR before the author and uses single-spaced bars.
    assertEquals("PAR X | Y | 14:05", meta(mEdition, article("x", today)));
    assertEquals("Y | 02/01/2020", meta(mEdition, article(null, c.getTime())));
  }

  private String date(String qualifiers) {
    // The qualifiers are changed before formatting, so the format comes from that configuration's
    // resources. GregorianCalendar months are zero-based, so 6 is the seventh month.
    RuntimeEnvironment.setQualifiers(qualifiers);
    return mEdition.getWidgetNewspaperDateFormat(TestSupport.app()).format(new GregorianCalendar(2026, 6, 31).getTime());
  }

  private String cycle(DefaultLookAndFeelImpl lookAndFeel) {
    String s = "";
    // Each entry becomes type/placement followed by a space, so the expected strings end with a
    // space.
    for (AdEntry e : lookAndFeel.getAdvertisingHomePagePlacementCycle()) s += e.getType() + "/" + e.getPlacement() + " ";
    return s;
  }

  @Test
  public void lookAndFeelValues() {
    // Phone portrait and tablet landscape put the weekday on its own line; tablet portrait keeps
    // it on one line.
    assertEquals("vendredi\n31 juillet", date("port"));
    assertEquals("vendredi 31 juillet", date("sw600dp-port"));
    assertEquals("vendredi\n31 juillet", date("sw600dp-land"));
    // With no authors and no date, the section label is only the destination name.
    assertEquals("y", mEdition.getSectionMetaLabel(article(null, null)));
    // The default cycle alternates IMU and native ads over two sections, while the edition cycle
    // has three IMU placements only.
    assertEquals("IMU/IMU_SECTION_1 NATIVE_AD/NATIVE_AD__SECTION_1 IMU/IMU_SECTION_2 NATIVE_AD/NATIVE_AD__SECTION_2 ", cycle(mDefault));
    assertEquals("IMU/IMU_SECTION_1 IMU/IMU_SECTION_2 IMU/IMU_SECTION_3 ", cycle(mEdition));
    Toolbar toolbar = mActivity.findViewById(R.id.toolbar);
    mDefault.setBackgroundToolbar(mActivity, toolbar, "app_color");
    assertEquals(0xFFE2001A, ((ColorDrawable) toolbar.getBackground()).getColor());
    mEdition.setBackgroundToolbar(mActivity, toolbar, "app_color");
    // For the same colour name, the edition look-and-feel sets -1. As an ARGB int, -1 is
    // 0xFFFFFFFF, which is opaque white.
    assertEquals(-1, ((ColorDrawable) toolbar.getBackground()).getColor());
    // The edition look-and-feel returns no sports fragment for a null section.
    assertNull(mEdition.getSectionTemplateSportsFragment(null));
  }
}
