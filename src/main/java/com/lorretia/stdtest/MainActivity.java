/*
 * Runs a quiz in a single fragment container. A start screen and the question screens talk to this
 * activity only through the default EventBus: a StartEvent opens the first question, and each
 * QuizEvent adds to the running score and swaps in the fragment chosen by quizProgress. At step 19
 * a results fragment receives the score. A banner ad is attached at creation. An interstitial is
 * requested at quiz start and shown with the results, or deferred to onResume if the activity is
 * paused. On each start, showCookieHint decides whether a cookie notice appears.
 */
package com.lorretia.stdtest;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBarActivity;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.Toast;

import com.lorretia.questions.Question1;
import com.lorretia.questions.Question10;
import com.lorretia.questions.Question11;
import com.lorretia.questions.Question12;
import com.lorretia.questions.Question13;
import com.lorretia.questions.Question14;
import com.lorretia.questions.Question15;
import com.lorretia.questions.Question16;
import com.lorretia.questions.Question17;
import com.lorretia.questions.Question18;
import com.lorretia.questions.Question2;
import com.lorretia.questions.Question3;
import com.lorretia.questions.Question4;
import com.lorretia.questions.Question5;
import com.lorretia.questions.Question6;
import com.lorretia.questions.Question7;
import com.lorretia.questions.Question8;
import com.lorretia.questions.Question9;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class MainActivity extends ActionBarActivity {
	
	/**
	 * Created in onCreate; pause, resume and destroy are forwarded from the matching lifecycle
	 * callbacks.
	 */
	AdView adView;
	/**
	 * progress is set to 1 when a quiz starts; correct sums result[1] of every QuizEvent and is
	 * handed to the results screen.
	 */
	int progress,correct;
	InterstitialAd interstitial;
	Toast toast;
	/**
	 * active is true between onResume and onPause; delayed marks an interstitial that came due
	 * while paused.
	 */
	Boolean active=true, delayed=false;
	/**
	 * Kept so onStart can tell whether the notice is still on screen.
	 */
	AlertDialog cookieHint;
	
	
	@Override
	public void onStart() {
	    super.onStart();

	    
	    // Shown on every start until the user presses "Close message"; dismissing it any other way
	    // stores nothing, so it appears again next time. One still open is not shown twice.
	    if ((cookieHint==null || !cookieHint.isShowing()) && showCookieHint()==true) {
	        // Same preferences file that showCookieHint reads, so the flag written below stops the
	        // notice on later starts.
	        final SharedPreferences settings=getSharedPreferences("localPreferences", MODE_PRIVATE);        
	        cookieHint=new AlertDialog.Builder(this)
		    .setTitle("Cookies")
		    .setMessage("We use device identifiers to personalize content and ads and share such identifiers with our advertising partners.")
		    .setNeutralButton("Close message", new DialogInterface.OnClickListener() {
		    	public void onClick(DialogInterface dialog, int which) {
		    		// Once stored, showCookieHint skips all country checks and returns false.
		    		settings.edit().putBoolean("termsAccepted",true).apply();
		    		}
		    	})
		    .show();
	    }

		}

		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_main);
			// The two onEvent overloads receive the start and answer events; registering here ties
			// delivery to this activity instance until onDestroy unregisters it.
			EventBus.getDefault().register(this, QuizEvent.class);
			EventBus.getDefault().register(this, StartEvent.class);

			// Fragment Magic for the Main Menu
			FragmentTransaction ft=getSupportFragmentManager().beginTransaction();
			// replace, the same call each quiz step uses, keeps one screen at a time in the
			// container.
			ft.replace(R.id.container, new StartFragment());
			ft.commit(); 

			// Prepare Ads
			String key="ca-app-pub-0000000000000000/0000000000";
			final String keyI="ca-app-pub-0000000000000000/1111111111";
			// Only configured here; its ad is requested when a quiz starts, so it has the length
			// of the quiz to load.
			interstitial =new InterstitialAd(this);
			interstitial.setAdUnitId(keyI);
			adView=new AdView(this);
			adView.setAdSize(AdSize.SMART_BANNER);
			adView.setAdUnitId(key);
			// The banner goes into the adview layout from activity_main, wrapped to its own size
			// and centered horizontally.
			LinearLayout layout = (LinearLayout)findViewById(R.id.adview);
			LayoutParams parms = new LayoutParams
		            (LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			parms.gravity=Gravity.CENTER_HORIZONTAL;
			layout.addView(adView, parms);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			
			
		}

		

		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.main, menu);
			return true;
		}
		
		@Override
		public void onResume() {
			super.onResume();
			active=true;
			if (adView!=null) adView.resume();
			// active was just set, so this reduces to delayed; clearing it after show keeps the
			// deferred interstitial from showing twice.
			if (delayed&&active) {
				
				interstitial.show();
				delayed=false;
			}
		}
		
		@Override
		public void onPause() {
			// Cleared before the superclass call so results arriving from now on defer the
			// interstitial instead of showing it.
			active=false;
			if (adView!=null) adView.pause();
			super.onPause();
		}
		
		@Override
		public void onDestroy() {
			if (adView!=null) adView.destroy();
			// Pairs with both register calls in onCreate, so the bus stops delivering to this
			// destroyed instance.
			EventBus.getDefault().unregister(this);
			super.onDestroy();
		}
		
		
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			// Any selected item opens the attribution dialog with the R.string.apache text; the
			// item itself is not inspected.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(R.string.apache)
				   .setTitle("Attribution");
			builder.setNeutralButton("Close", new DialogInterface.OnClickListener(){
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					
				}
			});
			AlertDialog dialog=builder.create();
			dialog.show();
		
			return super.onOptionsItemSelected(item);
		}
		
		
		// Event from the Menu. Load the first question and the interstitial ad
		public void onEvent(StartEvent event){
			// Only a result of 1 starts a quiz; it also resets the score to 0, so an earlier run's
			// points do not carry over.
			if (event.result==1) {
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
				progress=1;
				correct=0;
				FragmentTransaction ft=getSupportFragmentManager().beginTransaction();
				ft.replace(R.id.container, new Question1());
				ft.commit();
			}
		
			}
		
		
		// Event from the Questions. Advance progress or show the results.
		public void onEvent(QuizEvent quiz){
			// result[0] is the step just finished and result[1] its points; for example {5, 1}
			// adds 1 to correct and loads quizProgress(6).
			correct+=quiz.result[1];
			// An event with result[0] of 21 or more only changes the score.
			if (quiz.result[0]<21) {
				FragmentTransaction ft=getSupportFragmentManager().beginTransaction();
				ft.replace(R.id.container, quizProgress(quiz.result[0]+1));
				ft.commit();
			}
		}
		
		// What's next?
		public Fragment quizProgress(int i) {
			Fragment fr;
			// 1 to 18 give the matching question and 19 gives results; any other number falls to
			// Question1.
			switch (i) {
			case 1: fr=new Question1(); break;
			case 2: fr=new Question2(); break;
			case 3: fr=new Question3(); break;
			case 4: fr=new Question4(); break;
			case 5: fr=new Question5(); break;
			case 6: fr=new Question6(); break;
			case 7: fr=new Question7(); break;
			case 8: fr=new Question8(); break;
			case 9: fr=new Question9(); break;
			case 10: fr=new Question10(); break;
			case 11: fr=new Question11(); break;
			case 12: fr=new Question12(); break;
			case 13: fr=new Question13(); break;
			case 14: fr=new Question14(); break;
			case 15: fr=new Question15(); break;
			case 16: fr=new Question16(); break;
			case 17: fr=new Question17(); break;
			case 18: fr=new Question18(); break;
			case 19: fr=new ResultsFragment();
			Bundle bundle=new Bundle();
			// The score is read after onEvent has already added the triggering event's result[1],
			// so the last answer is included.
			bundle.putInt("correct",correct);
			fr.setArguments(bundle);
			// When paused, showing is left to onResume through delayed.
			if (active) interstitial.show();
			else delayed=true;
				break;
			default: fr=new Question1(); break;
			}
			return fr;
		}

		/**
		 * Returns true as soon as a SIM country, a network country or a timezone id places the
		 * device in the list. Otherwise it returns error, which is true if any check threw or met
		 * a timezone id under ten characters, so failed detection leans toward showing the notice.
		 * Once termsAccepted is stored, it returns false at once.
		 */
		boolean showCookieHint() {
			boolean error=false;
			Boolean termsAccepted=getSharedPreferences("localPreferences", MODE_PRIVATE).getBoolean("termsAccepted",false);
			if (termsAccepted==false) {
				// Two-letter upper-case ISO country codes, compared ignoring case with the codes
				// the phone reports.
				List<String> eu = new ArrayList<String>();
				eu.add("AT"); eu.add("BE"); eu.add("BG"); eu.add("HR"); eu.add("CY"); eu.add("CZ"); eu.add("DK");
				eu.add("EE"); eu.add("FR"); eu.add("GF"); eu.add("PF"); eu.add("TF"); eu.add("DE"); eu.add("GR");
				eu.add("HU"); eu.add("IE"); eu.add("IT"); eu.add("LV"); eu.add("LT"); eu.add("LU"); eu.add("MT");
				eu.add("NL"); eu.add("PL"); eu.add("PT"); eu.add("RO"); eu.add("SK"); eu.add("SI"); eu.add("ES");
				eu.add("SE"); eu.add("FI"); eu.add("GB"); 

				//Check if SIM Card is from EU
				try {
					TelephonyManager tm=(TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
					String countryCode=tm.getSimCountryIso();
					// A null code or one not exactly two characters is skipped without setting
					// error.
					if (countryCode!=null && countryCode.length()==2) {
						countryCode=countryCode.toUpperCase();
						for (int i=0;i<eu.size();i++) {
							if (eu.get(i).equalsIgnoreCase(countryCode)==true) {
								return true;
							}
						}
					}
				} catch (Exception e){error=true;}

				// ...or registered on local network
				try {
					TelephonyManager tm=(TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
					// On CDMA phones the network country is not checked, and error stays
					// unchanged.
					if (tm.getPhoneType()!=TelephonyManager.PHONE_TYPE_CDMA) {	
						String countryCode=tm.getNetworkCountryIso();
						if (countryCode!=null && countryCode.length()==2) {
							countryCode=countryCode.toUpperCase();
							for (int i=0;i<eu.size();i++) {
								if (eu.get(i).equalsIgnoreCase(countryCode)==true) {
									return true;
								}
							}
						}
					}
				} catch (Exception e){error=true;}
				
				// ...or timezone name includes "euro"
				try {String word = TimeZone.getDefault().getID().toLowerCase();
					// A short id such as "UTC" (3 characters) sets error; an id like
					// "Europe/Paris" lowercases to contain "euro" and returns true.
					if (word.length()>=10) {
						if (word.contains("euro")==true) {
							return true;
						}
					} else error=true;
				} catch (Exception e){error=true;}
				
				// ...or timezone name includes "Europe"
				try {String word = TimeZone.getDefault().getID().toLowerCase();
					if (word.length()>=10) {
						if (word.contains("europe")==true) {
							return true;
						}
					} else error=true;
				} catch (Exception e){error=true;}
			}
			// False only when every check ran without throwing and matched nothing.
			return error;
		}
			
	}
