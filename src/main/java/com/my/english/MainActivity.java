/*
 * Hosts the four-page home screen. A ViewPager's pages line up with four tab labels and a sliding
 * indicator image. View-taking handlers cover local word lookup, random word picks, saved words,
 * online translation, speech and links to the other study screens. onCreate builds the views only
 * after PackageChecker accepts the package, then shows a blocking progress dialog and starts
 * FirstRunTask. Lookups and saves go through wordDb, which handlers fetch again from WordDbManager
 * when it is missing, and onDestroy closes that shared manager. Online lookups run off the UI
 * thread in WordLookupTask or on a thread running TranslateTask.
 */
package com.my.english;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.iflytek.cloud.SpeechUtility;
import com.my.english.adapter.ItemListAdapter;
import com.my.english.adapter.WordListAdapter;
import com.my.english.bilingualarticle.BilingualSubjectAcitivity;
import com.my.english.daily.DailySentenceActivity;
import com.my.english.db.WordDbHelper;
import com.my.english.db.WordDbManager;
import com.my.english.model.WordItem;
import com.my.english.remote.AppVerifier;
import com.my.english.remote.ConfigHelper;
import com.my.english.remote.DataLoader;
import com.my.english.remote.DbUtil;
import com.my.english.remote.PackageChecker;
import com.my.english.remote.SpeechHelper;
import com.my.english.remote.TranslateHandler;
import com.my.english.remote.TranslateParser;
import com.my.english.gklisten.ZhentiSubjectAcitivity;
import com.my.english.service.TranslateTask;
import com.my.english.view.FragmentPreferences;
import com.my.english.view.ListeningActivity;
import com.my.english.view.MoreActivity;
import com.my.english.view.SpeechRecognitionActivity;
import com.my.english.view.WaywardReadActivity;
import com.my.english.zuowen.SubjectAcitivity;
import com.my.robot.RobotActivity;
import com.dalnolin.game.my.woodgame.WoodgameMainActivity;
import com.dalnolin.game.my.woodgame.util.AdBannerHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends Activity {

	private TextView  tabQuery;

	private TextView  tabTranslate;

	private TextView  tabShake;
	
	private TextView  tabRandom;
	
	/**
	 * Raw list of the four inflated page views in tab order 0 to 3, filled once by initViewPager
	 * and handed to MainPagerAdapter.
	 */
	private List  pageViews;

	ViewPager viewPager;

	ImageView indicator;

	/**
	 * Pixel width of drawable a, read in initIndicator and used with indicatorOffset to place the
	 * indicator.
	 */
	int indicatorWidth;

	/**
	 * Left margin in pixels that centres the indicator inside one quarter of the screen width.
	 */
	int indicatorOffset = 0;

	/**
	 * Index of the current page; starts at 0 to match viewPager.setCurrentItem(0).
	 */
	int pageIndex = 0;

	/**
	 * Static, so it outlives this activity instance: in the already-filled branch of initDatabase
	 * the service is started at most once per process.
	 */
	private static boolean serviceStarted = false;

	WordDbHelper wordDb;

	ProgressDialog progressDialog = null;

	/**
	 * Time in ms of the last back press that showed the exit tip; 0 means none yet, so the first
	 * press always shows it.
	 */
	private long lastBackPressTime = 0;
	
	/**
	 * Created on the first non-empty load of saved words and reused afterwards, so later loads
	 * only swap its items.
	 */
	private ItemListAdapter collectAdapter;

	/**
	 * Refreshes the analytics online config first, then adds a banner to the ad layout only when
	 * ConfigHelper.isOnline says so.
	 */
	private void showAd(Context context){
		MobclickAgent.updateOnlineConfig(this);
		if(ConfigHelper.isOnline(context)){
			LinearLayout layout = (LinearLayout)findViewById(R.id.ad);
			AdBannerHelper.addBanner(layout, this);
		}
	}
		
	/**
	 * 加载随机抽词
	 */
	private void loadRandomList(){
		// Fetches the shared handle again when this activity has none or the one it holds was
		// closed.
		if(wordDb == null || !wordDb.isOpen()){
			wordDb = WordDbManager.getInstance(getApplicationContext());
		}
	
		//每次随机5个
		List<Integer> list = DataLoader.pickRandomIndices(16324, 5);
        // pickRandomIndices is asked for 5 values with bound 16324. Each value is used as a row id
        // for findById, so the list keeps that order and always has as many entries as indices
        // returned.
        List<WordItem> items = new ArrayList<WordItem>();
        
        WordItem item = null;
		for(Integer i : list){
			int word = i.intValue();
			item = wordDb.findById(word);
			items.add(item);
		}
		// Every lookup result is appended, null ones included, so this branch runs only when no
		// indices came back.
		if(items == null || items.isEmpty()) {
			Toast.makeText(
					getApplicationContext(),
					R.string.query_fail, Toast.LENGTH_SHORT)
					.show();
		} else {
			ListView listview = (ListView) this.findViewById(R.id.wordListView);

			WordListAdapter adapter = new WordListAdapter(getApplicationContext(), items,
					R.layout.word_row_layout_one);
			listview.setAdapter(adapter);
			// Row taps go to MainWordClickListenerTwo, a different listener from the one query
			// installs on the same list.
			listview.setOnItemClickListener(new MainWordClickListenerTwo(this));
		} 
	}
	
	/**
	 * 绑定选项卡
	 */
	private void bindTabs() {
		// The index given to each TabClickListener matches the page order built in initViewPager,
		// 0 for query through 3 for random.
		tabQuery  = (TextView) findViewById(R.id.main_tab_query);
		tabTranslate = (TextView) findViewById(R.id.main_tab_translate);
		tabShake   = (TextView) findViewById(R.id.main_tab_shake);
		tabRandom    = (TextView) findViewById(R.id.main_tab_random);

		tabQuery.setOnClickListener(new TabClickListener(this, 0));
		tabTranslate.setOnClickListener(new TabClickListener(this, 1));
		tabShake.setOnClickListener(new TabClickListener(this, 2));
		tabRandom.setOnClickListener(new TabClickListener(this, 3));
	}

	@SuppressLint("InflateParams")
	private void initViewPager() {
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		pageViews = new ArrayList();
		LayoutInflater mLi = getLayoutInflater();
		// Pages are inflated without a parent; the order they are added below fixes page indices 0
		// to 3.
		View view1 = mLi.inflate(R.layout.activity_main_query, null);
		View view2 = mLi.inflate(R.layout.activity_main_translate, null);
		View view3 = mLi.inflate(R.layout.activity_main_shake, null);
		View view4 = mLi.inflate(R.layout.activity_main_random, null);
		pageViews.add(view1);
		pageViews.add(view2);
		pageViews.add(view3);
		pageViews.add(view4);
		MainPagerAdapter mPagerAdapter = new MainPagerAdapter(this,
				pageViews);
		viewPager.setAdapter(mPagerAdapter);
		viewPager.setCurrentItem(0);// 设置ViewPage当前页
		// Page swipes are reported to TabPageChangeListener, which receives this activity.
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
	}

	@SuppressLint("InflateParams")
	private void initIndicator() {
		indicator = (ImageView) findViewById(R.id.cursor);
		// The width comes from decoding the drawable's bitmap, so it is in device pixels after
		// resource scaling.
		indicatorWidth = BitmapFactory.decodeResource(getResources(),
				R.drawable.a).getWidth();// 获取图片宽度

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;// 获取分辨率宽度
		// Centres the indicator in the first of four equal slots. With a 1080 px screen and a 60
		// px image, (1080/4 - 60)/2 = 105 px. Integer division drops remainders, and an image
		// wider than a quarter of the screen gives a negative offset.
		indicatorOffset = (screenW / 4 - indicatorWidth) / 2;// 计算偏移量
		Matrix matrix = new Matrix();
		matrix.postTranslate(indicatorOffset, 0);
		indicator.setImageMatrix(matrix);// 设置动画初始位置
	}

	/**
	 * Prepares the word database and starts the background service, and returns at once when
	 * AppVerifier.isMainPackage reports no match. Any Throwable is swallowed, so a failure leaves
	 * the database as it was and no error reaches the caller.
	 */
	final void initDatabase() {
		boolean isMatch = AppVerifier.isMainPackage(this.getApplicationContext());
		if(!isMatch){
			return;
		}
		try {
			WordDbHelper dbHelper = new WordDbHelper(this.getApplicationContext());
			long count = dbHelper.countWords();
			// An empty database is replaced by the raw resource english copied to english.db; the
			// helper is closed before the copy.
			if (count == 0) {
				dbHelper.close();
				DbUtil.copyRawResource(this.getApplicationContext(),
						R.raw.english,
						"english.db");
				Intent startIntent = new Intent(
						"com.my.english.service.EnglishService");
				startService(startIntent);
				// Blocks the calling thread for 3100 ms after the service start request.
				Thread.sleep(3100);
			} else if(count <= 15324) {
				//先把原来的数据复制出来
				List<WordItem> items = dbHelper.findAll();
				//再把新的词库加进来
				dbHelper.close();
				// A database with 1 to 15324 rows is rebuilt. All rows are read with findAll
				// before the close, the bundled copy overwrites the file, and each row is inserted
				// again with insertCollect. For example, 200 rows means 200 insertCollect calls on
				// the new file.
				DbUtil.copyRawResource(this.getApplicationContext(),
						R.raw.english,
						"english.db");
				// A new helper is needed because the earlier one was closed before the copy.
				dbHelper = new WordDbHelper(this.getApplicationContext());
				for (WordItem item : items){
					dbHelper.insertCollect(item);
				}
				dbHelper.close();
				Intent startIntent = new Intent(
						"com.my.english.service.EnglishService");
				startService(startIntent);
				// Waits 4100 ms, longer than the empty case, after the service start request.
				Thread.sleep(4100);
			} else{
				// Above 15324 rows the file is kept. Sample words are added once, tracked by the
				// hasAdd flag in the english preferences and written with commit.
				SharedPreferences preferences = this.getApplicationContext()
						.getSharedPreferences("english", Context.MODE_PRIVATE);
				boolean hasAdd = preferences.getBoolean("hasAdd", false);
				if (!hasAdd) {
					DbUtil.addSampleWords(dbHelper);
					// 设置状态为true
					preferences.edit().putBoolean("hasAdd", true).commit();
				} 
				dbHelper.close();
				// The static flag stops a second start within the same process; the two copy
				// branches start the service on every call.
				if (!serviceStarted) {
					serviceStarted = true;
					Intent startIntent = new Intent(
							"com.my.english.service.EnglishService");
					startService(startIntent);
				}
			}
		} catch (Throwable e) {
			//ignore
		}
	}

	/**
	 * 加载我的收藏单词
	 */
	public void loadCollect(){
		// Any failure, including a missing view, ends the load silently.
		try{
			MobclickAgent.onEvent(this, "collectQuery");
			if(wordDb == null || !wordDb.isOpen()){
				wordDb = WordDbManager.getInstance(this.getApplicationContext());
			}
			
			ListView listview = (ListView) this.findViewById(R.id.collect_list);
			List<WordItem> list = wordDb.findAll();
			
			TextView text = (TextView) this.findViewById(R.id.collect_list_tip);

			if (list != null && !list.isEmpty()) {
				// The tip is hidden while there are saved words.
				text.setVisibility(View.GONE);
	            // The adapter and click listener are set together on the first non-empty list;
	            // later calls only pass the new items.
	            if(this.collectAdapter == null){
	            	collectAdapter = new ItemListAdapter(this.getApplicationContext(), list,
							R.layout.word_row_layout_three);
					listview.setAdapter(collectAdapter);
					listview.setOnItemClickListener(new MainWordClickListenerThree(
							this));
	            }else{
	            	collectAdapter.updateItems(list);
	            }
				
			} else {
				text.setVisibility(View.VISIBLE);
				text.setText(R.string.collect_list_tip);
				// An emptied list is still pushed into an existing adapter so rows from an earlier
				// load disappear.
				if(list.isEmpty()){
					if(collectAdapter != null){
						collectAdapter.updateItems(list);
					}
				}
			} 
		}catch(Throwable e){
			
		}
	}


	
	/**
	 * 抖动查询功能中点击一个单词加入收藏夹
	 * 
	 * @param view
	 */
	public void addCollect(View view) {
		// The view must be a TextView whose tag holds a WordItem; a tag of another type throws
		// ClassCastException, which is not caught here.
		MobclickAgent.onEvent(this, "addCollect");
		if(wordDb == null){
			wordDb = WordDbManager.getInstance(this.getApplicationContext());
		}
		TextView word = (TextView) view;
		WordItem item = (WordItem) word.getTag();
		
		wordDb.insertCollect(item);
		Toast.makeText(
				this.getApplicationContext(),
				this.getResources().getText(R.string.operation_success),
				Toast.LENGTH_SHORT).show();
		//数据统计
		Map<String,String> map = new HashMap<String,String>();
		// The event shake_addCollect carries the saved word as its only attribute.
		map.put("word", item.getWord());
		MobclickAgent.onEvent(this, "shake_addCollect", map);
	}
	
	/**
	 * 在线翻译功能中添加到我的收藏夹
	 * @param view
	 */
	public void addTranslateCollect(View view) {
		// Builds the saved item from the translation page. It takes the typed word and the tag of
		// origin_type as source, plus the phonetic and explanations that TranslateParser reads
		// from the tag of translate_data. It therefore depends on those tags being set by an
		// earlier translation.
		MobclickAgent.onEvent(this, "addTranslateCollect");
		if(wordDb == null){
			wordDb = WordDbManager.getInstance(this.getApplicationContext());
		}
		TextView textSource =  (TextView) this.findViewById(R.id.origin_type); 
		TextView textword = (TextView) this.findViewById(R.id.word_source);
		TextView textTranslate = (TextView) this.findViewById(R.id.translate_data);

		String src = (String) textSource.getTag();
		String content = (String) textTranslate.getTag();
		
		WordItem item = new WordItem();
		item.setWord(textword.getText().toString());
		item.setSource(src);
		item.setSound(TranslateParser.parsePhonetic(content));
		item.setDesc(TranslateParser.formatExplains(content));
		
		wordDb.insertCollect(item);
		Toast.makeText(
				this.getApplicationContext(),
				this.getResources().getText(R.string.operation_success),
				Toast.LENGTH_SHORT).show();
		//数据统计
		Map<String,String> map = new HashMap<String,String>();
		map.put("word", item.getWord());
		// Reports under the same event name as addCollect, so both kinds of save are counted
		// together.
		MobclickAgent.onEvent(this, "shake_addCollect", map);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView; Android rejects window features requested after content
		// is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE); 
		this.setContentView(R.layout.activity_main);
        // Runs before the package check, so it happens even when the UI setup below is skipped.
        AppVerifier.initSdk();
		try{
			// The indicator, tabs and pager are built only when PackageChecker accepts the
			// package; otherwise the layout stays bare and execution continues with the dialog
			// below.
			if(PackageChecker.isPackageValid(getApplicationContext())){
				initIndicator();
				bindTabs();
				initViewPager();
				SharedPreferences shared = getSharedPreferences("english", Context.MODE_PRIVATE);
				// Publishes this instance and its window manager through static fields that other
				// classes read.
				EnglishWordApplication.mainActivity = this;
				DataLoader.windowManager = this.getWindowManager();
				
				// Counts launches in the english preferences; a stored 4 becomes 5 on this run.
				long t = shared.getLong("englishRunCount", 0l);
				t = t + 1;
				shared.edit().putLong("englishRunCount", t).commit();
				// Keeps the screen on while this activity's window is visible.
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持屏幕在亮
				// 设置你申请的应用appid
				SpeechUtility.createUtility(this, "appid=" + "YOUR_APP_ID");
			}
		}catch(Throwable e){

		}
		try{
			// Indeterminate and not cancelable, so it stays until code dismisses it; FirstRunTask
			// receives this activity and the argument 1000.
			progressDialog = ProgressDialog.show(this, "", getText(R.string.tips_please_wait), true, false);
			FirstRunTask task = new FirstRunTask(this);
			task.execute(1000);
			SharedPreferences shared = getApplicationContext().getSharedPreferences("english", Context.MODE_PRIVATE);
			// The first launch only sets hasInit; banners appear from the second launch on.
			boolean hasInit = shared.getBoolean("hasInit", false);
			if(hasInit){
				showAd(this.getApplicationContext());
			}else{
				shared.edit().putBoolean("hasInit", true).commit();
			}
		}catch(Throwable e){
			// If showing the dialog or starting the task throws, the database is prepared
			// directly, but only when AppVerifier.isShortPackage matches.
			if(AppVerifier.isShortPackage(this.getApplicationContext())){
				initDatabase();
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the shared manager only if this activity obtained a handle.
		if (wordDb != null) {
			WordDbManager.close();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A second back press within 2000 ms exits. Presses at 10000 and 11500 ms differ by 1500,
		// so the app ends. A gap of 2500 only shows the tip again and restarts the window.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			long now = System.currentTimeMillis();
			if (now - lastBackPressTime > 2000) {
				Toast.makeText(this.getApplicationContext(),
						this.getText(R.string.tip_exit), Toast.LENGTH_SHORT)
						.show();
				lastBackPressTime = System.currentTimeMillis();
			} else {
				// Analytics is told the process is ending before finish and System.exit stop the
				// whole process, not just this activity.
				MobclickAgent.onKillProcess(this.getApplicationContext());
				this.finish();
				System.exit(0);// 退出程序
			}
			// The event is consumed in both branches, so the default back handling never runs.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returns true for every item, including ids not listed in the switch.
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		case R.id.action_settings:
			Intent intent = new Intent(MainActivity.this, SettingActivity.class);
			startActivity(intent);
			break;
		case R.id.action_robot:
			Intent robot = new Intent(MainActivity.this, RobotActivity.class);
			startActivity(robot);
			break;
		case R.id.action_daily_sentence:
			Intent daily = new Intent(MainActivity.this, DailySentenceActivity.class);
			startActivity(daily);
			break;
		case R.id.action_play:
			Intent game = new Intent(MainActivity.this, WoodgameMainActivity.class);
			startActivity(game);
			break;	
		}
		return true;
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}


	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	/**
	 * 朗读英文
	 * @param view
	 */
	public void playEn(View view){
		// Needs a network connection; without one a dialog is shown and nothing is spoken.
		if (!ConfigHelper.isConnected(this.getBaseContext())) {
			ConfigHelper.showNetworkDialog(this);
			return;
		}        
		try {
			EditText editText = (EditText) findViewById(R.id.word_source);
			TextView originType = (TextView) this.findViewById(R.id.origin_type);
			if(editText == null || originType == null){
				return;
			}
			// The text sent to SpeechHelper is the typed text, a dot, and the string form of
			// origin_type's tag. A missing tag throws, and the catch below drops it silently.
			String txt = editText.getText().toString() + "." + originType.getTag().toString();
			
			SpeechHelper helper = new SpeechHelper();
			helper.speakXiaoyan(this, txt);
		}catch(Throwable e){
			
		}
	}
	
	/**
	 * 查单词
	 * 
	 * @param view
	 */
	public void query(View view) {
		try{
			// getCurrentFocus can be null; the catch keeps the lookup going when the keyboard
			// cannot be hidden.
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
		}catch(Throwable e){
			
		}
		MobclickAgent.onEvent(this, "query");
		if(wordDb == null || !wordDb.isOpen()){
			wordDb = WordDbManager.getInstance(this.getApplicationContext());
		}
		ListView listview = (ListView) this.findViewById(R.id.wordListView);
		EditText wordText = (EditText) this.findViewById(R.id.word);
		String word = wordText.getText().toString();
		
		Map<String,String> map = new HashMap<String,String>();
		// The analytics value is the raw text before trimming.
		map.put("word", ""+word);
		MobclickAgent.onEvent(this, "query",map);
		// Input that is blank after trimming falls back to five random words instead of a lookup.
		if(word == null || "".equals(word.trim())){
			this.randomQuery(view);
			return;
		}
		List<WordItem> items = wordDb.findByWord(word.trim());
		List<WordItem> fuzzyItems = wordDb.searchWordsLike(word.trim());

		// Exact matches come first and fuzzy matches are appended; the fuzzy search leaves the
		// exact word out, so no word is listed twice.
		items.addAll(fuzzyItems);

		// With no local match, WordLookupTask looks the trimmed word up online under a cancelable
		// dialog; offline only a toast appears. The list keeps its previous content in both cases.
		if(items == null || items.isEmpty()) {
			if (ConfigHelper.isConnected(this.getBaseContext())) {
				progressDialog = ProgressDialog.show(this, "", getText(R.string.tips_lookup), true, true);
				WordLookupTask task = new WordLookupTask(this);
				task.execute(word.trim());
			}else {
				Toast.makeText(
						this.getApplicationContext(),
						R.string.conect_net, Toast.LENGTH_SHORT)
						.show();
			}
		} else {

			WordListAdapter adapter = new WordListAdapter(getApplicationContext(), items,
					R.layout.word_row_layout_one);
			listview.setAdapter(adapter);
			// A new adapter replaces whatever the list showed, and taps go to
			// MainWordClickListenerOne.
			listview.setOnItemClickListener(new MainWordClickListenerOne(this));
		} 
	}

	/**
	 * 随机查询
	 * @param view
	 */
	public void randomQuery(View view){
		// randomQuery and shakeQuery each log their own events with the value 5, then fill the
		// same word list through loadRandomList.
		MobclickAgent.onEvent(this, "randomQuery");
		Map<String,String> map = new HashMap<String,String>();
		map.put("word", "5");
		MobclickAgent.onEvent(this, "randomQuery",map);
		loadRandomList();
	}
	
	/**
	 * 抖动检索
	 * @param view
	 */
	public void shakeQuery(View view){
		MobclickAgent.onEvent(this, "shakeQuery");
		Map<String,String> map = new HashMap<String,String>();
		map.put("word", "5");
		MobclickAgent.onEvent(this, "shakeQuery",map);
		loadRandomList();
	}
	
	public void showAboutActivity(View view){
		Intent intent = new Intent(MainActivity.this, AboutActivity.class);
        startActivity(intent);
	}
	public void showAdviceActivity(View view){
		Intent intent = new Intent(MainActivity.this, AdviceActivity.class);
		startActivity(intent);
	}

	/**
	 * 显示双语阅读
	 * @param view
	 */
	public void showBilingualArticle(View view){
		Intent intent = new Intent(MainActivity.this, BilingualSubjectAcitivity.class);
        startActivity(intent);
	}
	
	
	/**
	 * 显示Jest页面
	 * @param view
	 */
	public void showJest(View view){
		Intent intent = new Intent(MainActivity.this, JestTextActivity.class);
        startActivity(intent);
	}
	
	/**
	 * 显示听力模块选择界面	
	 * @param view
	 */
	public void showListenActivity(View view){
		Intent listenIntent = new Intent(MainActivity.this, ListeningActivity.class);
		startActivity(listenIntent);
	}
	
	
	/**
	 * 查看更多模块
	 * @param view
	 */
	public void showMoreActivity(View view){
		Intent intent = new Intent(MainActivity.this, MoreActivity.class);
		startActivity(intent);
	}
	

	/**
	 * 显示在线英汉词典
	 * @param view
	 */
	public void showOnlineEnglishDict(View view){
		Intent intent1 = new Intent(MainActivity.this, OnlineEnglishDictActivity.class);
		startActivity(intent1);
	}
	
	/**
	 * 显示聊天机器人界面	
	 * @param view
	 */
	public void showRobotActivity(View view){
		Intent robot = new Intent(MainActivity.this, RobotActivity.class);
		startActivity(robot);
	}

	/**
	 * 设置
	 * @param view
	 */
	public void showSettings(View view){
		// Opens FragmentPreferences, while the settings menu item opens SettingActivity instead.
		Intent settings = new Intent(MainActivity.this, FragmentPreferences.class);
	    startActivity(settings);
	}

	/**
	 * 显示语音识别
	 * @param view
	 */
	public void showSpeechRecognition(View view){
		Intent intent = new Intent(MainActivity.this, SpeechRecognitionActivity.class);
	    startActivity(intent);
	}

	
	/**
	 * 口语
	 * @param view
	 */
	public void showSpokenEnglishActivity(View view){
		Intent intent = new Intent(MainActivity.this, SpokenEnglishActivity.class);
		startActivity(intent);
	}

	
	/**
	 * 任意阅读
	 * @param view
	 */
	public void showWaywardReadActivity(View view){
		Intent intent = new Intent(MainActivity.this, WaywardReadActivity.class);
		startActivity(intent);
	}
	
	
	/**
	 * 小游戏
	 * @param view
	 */
	public void showWoodgameMainActivity(View view){
		Intent intent = new Intent(MainActivity.this, WoodgameMainActivity.class);
		startActivity(intent);
	}
	
	/**
	 * 显示真题
	 * @param view
	 */
	public void showZhentiArticle(View view){
		Intent intent = new Intent(MainActivity.this, ZhentiSubjectAcitivity.class);
        startActivity(intent);
	}
	
	/**
	 * 显示作文		
	 * @param view
	 */
	public void showzuowen(View view){
		Intent intent = new Intent(MainActivity.this, SubjectAcitivity.class);
        startActivity(intent);
	}
	
	/**
	 * 翻译查询功能
	 * 
	 * @param view
	 */
	public void translateQuery(View view) {
		try{
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
		}catch(Throwable e){
			
		}
		// Returns silently, with no message, when AppVerifier.isCorePackage does not match.
		if(!AppVerifier.isCorePackage(this.getApplicationContext())){
			return;
		}
		if (!ConfigHelper.isConnected(this.getBaseContext())) {
			MobclickAgent.onEvent(this, "translateQuery_NetworkConnected_not");
			ConfigHelper.showNetworkDialog(this);
			return;
		}        
		
		MobclickAgent.onEvent(this, "translateQuery");
		if (!ConfigHelper.isConnected(this.getApplicationContext())) {
			Toast.makeText(this.getApplicationContext(),
					this.getText(R.string.translate_connect_net),
					Toast.LENGTH_SHORT).show();
			return;
		}
		EditText sourceText = (EditText) this.findViewById(R.id.word_source);
		String word = sourceText.getText().toString();
		
		// Input is only checked for blankness; TranslateTask receives the untrimmed text.
		if(word == null || "".equals(word.trim())){
			Toast.makeText(this.getApplicationContext(), R.string.please_input_word_or_sentence, Toast.LENGTH_SHORT).show();
			return;
		} 
		
		Map<String,String> map = new HashMap<String,String>();
		map.put("word", ""+word);
		MobclickAgent.onEvent(this, "translateQuery",map);
		
		// The dialog is cancelable and is handed to TranslateHandler with the two views that show
		// the result.
		ProgressDialog pd = ProgressDialog.show(MainActivity.this, "", this
				.getText(R.string.tips_lookup), true, true);
		TextView differ = (TextView)this.findViewById(R.id.differ);
		differ.setVisibility(View.VISIBLE);
		
		TextView originType = (TextView) this.findViewById(R.id.origin_type);
		TextView translateData = (TextView) this
				.findViewById(R.id.translate_data);
		TranslateHandler handler = new TranslateHandler(pd, originType,
				translateData);
		TranslateTask task = new TranslateTask(word, handler);
		// TranslateTask runs on a plain new thread, and its results are routed through
		// TranslateHandler.
		new Thread(task).start();
		
		//右侧显示朗读按钮
		Drawable img_on = this.getResources().getDrawable(R.drawable.bg_translation_play_default); 
		// setCompoundDrawables draws a drawable at its bounds, so they are set by hand to 50 by 50
		// px; without them the play icon would not show.
		img_on.setBounds(0, 0, 50, 50);
		originType.setCompoundDrawables(null, null, img_on, null);
	}
}
