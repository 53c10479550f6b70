package com.example.cyrovio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.cyrovio.R;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;

import java.util.Random;

@SuppressWarnings("deprecation")
public class MainActivity extends Activity  {
	
	public final static String EXTRA_MESSAGE = "com.example.cyrovio.MESSAGE";
	public static final Integer TotalFactCount=1617;
	public static Integer factCountBeforeAd = 0;
	public static Integer MAX_TABLE_COUNT = 0;
	public DatabaseHandler db = new DatabaseHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		AdBuddiz.setPublisherKey("YOUR_ADBUDDIZ_PUBLISHER_KEY");
	    AdBuddiz.cacheAds( this );
		getFirstFact();
	}


	@SuppressWarnings("deprecation")
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
	    // Share and disclaimer are reported as handled, and other items go to the superclass.
	    switch(item.getItemId()) {
	        case R.id.action_share:
	        	Log.d("TAG : " , "Share CLicked");
	        	shareContent();
	        	break;
	        case R.id.action_disclaimer:
	        	showAbout();
	        	break;
	        default:
	            result = super.onOptionsItemSelected(item);
	    }
	    return result;
	}
	
	public void shareContent()
	{
		TextView tv = findViewById(R.id.FactText);
		
		String url = "\n\nDownload the Rajni app from http://goo.gl/0XSqee";
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_TEXT, tv.getText()+url);
		sendIntent.setType("text/plain");
		startActivity(Intent.createChooser(sendIntent,"Share Via"));
	}
	
	public void showAbout()
	{
		Intent sendIntent = new Intent(this,AboutActivity.class);
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		startActivity(sendIntent);
		
	}

	public void getFirstFact() //Function which has to be executed on App load
	{
		int id;
		Random randomGenerator = new Random();
		// nextInt(1617) gives 0 to 1616, so after the increment id runs 1 to 1617. Here the id is
		// only logged, and the welcome text is shown instead.
		id = randomGenerator.nextInt(TotalFactCount);
		id++; //To avoid case = 0. IDs start from 1
		String temp=getPackageName()+":string/fact"+Integer.toString(id);
		Log.d("TAG : " ,temp);
		Log.d("TAG : ", Integer.toString(getResources().getIdentifier(temp, null, null)));
		String fact = "Welcome to Ayyo Rajni! This is a comprehensive collection of Sir Rajni's facts! "
				+ "These facts have been collected from fans all over the globe. Enjoy and show your love by sharing these awesome facts!!";
		TextView tv = findViewById(R.id.FactText);
		tv.setMovementMethod(new ScrollingMovementMethod());
		tv.setText(fact);
		// The welcome screen counts toward the ad cadence, so the counter is 1 after launch.
		factCountBeforeAd++;
	}
	
	public void nextFact(View view) //Function which has to be executed on Button click
	{
		int id=0,resid;
		Random randomGenerator = new Random();
		id = randomGenerator.nextInt(TotalFactCount);
		id++; //To avoid case = 0. IDs start from 1
		String fact="",temp;
		temp=getPackageName()+":string/fact"+Integer.toString(id);
		Log.d("TAG : " ,temp);
		// A string resource named fact<id> must exist for every id from 1 to 1617. getIdentifier
		// returns 0 when no resource matches, and getString(0) then throws.
		resid=getResources().getIdentifier(temp, null, null);
		Log.d("TAG : ", Integer.toString(resid));
		fact = getString(resid);
		temp="Fact #"+Integer.toString(id)+"\n\n"+fact; 
		TextView tv = findViewById(R.id.FactText);
		tv.setMovementMethod(new ScrollingMovementMethod());
		tv.setText(temp);        
		// factCountBeforeAd is static, so it survives across instances of this activity. With 1
		// after launch, the second click brings it to 3 and shows an ad. After the reset to 0, an
		// ad follows every third click.
		if(factCountBeforeAd<3) 
		{
			factCountBeforeAd++;
		}
		if(factCountBeforeAd == 3)
		{
			AdBuddiz.showAd( this );
			factCountBeforeAd=0;
		}
	}
}
