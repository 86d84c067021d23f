/*
 * Shows a stamp of the current moment, built from a medium date and/or short time depending on two
 * checkboxes, and lets the user shift that moment backward or forward before returning the text to
 * the caller. The checkbox states are loaded from the activity's private preferences before the
 * first stamp is built and saved again in onStop. The dec and inc buttons move the shared
 * millisecond field mill, replace date with a new Date from it, and rebuild the label through
 * buildStamp.
 */
package org.brarotix.da.timestamp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.Date;

public class TimeStampDaActivity extends FragmentActivity {
		
	CheckBox dy;
	CheckBox tm;
	TextView dt;
	Button ok;
	Button dec;
	Button inc;
	DateFormat day;
	DateFormat time;
	Date date;
	long mill;
	
	static final String DA_EX_TEXT= "org.brarotix.da.extra.TEXT";
	static final String DA_EX_RETURN= "org.brarotix.da.extra.RETURN";
	static final String DA_EX_THEME= "org.brarotix.da.extra.THEME";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		// The theme is chosen before super.onCreate and setContentView so the inflated views use
		// it; a THEME extra of 1 or more picks the dark theme, while 0 or an absent extra picks
		// the normal one.
		if (getIntent().getIntExtra(DA_EX_THEME, 0) >=1 ) setTheme(R.style.AppTheme_Dark);
		else setTheme(R.style.AppTheme);
		
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timestampda);
        
        dt= (TextView)findViewById(R.id.textView1);
		dy= (CheckBox)findViewById(R.id.checkBox1);
		tm= (CheckBox)findViewById(R.id.checkBox2);
		ok= (Button)findViewById(R.id.button1);
		dec= (Button)findViewById(R.id.button2);
		inc= (Button)findViewById(R.id.button3);
		
		// Runs after the checkboxes are looked up because it sets their state; with no saved
		// values both default to checked.
		readPrefs();
		
        day= DateFormat.getDateInstance(DateFormat.MEDIUM);
        time= DateFormat.getTimeInstance(DateFormat.SHORT);
        
        // mill holds the moment being shown, and date is always rebuilt from it, so steps
        // accumulate across presses.
        mill= System.currentTimeMillis();
        date= new Date(mill);
        buildStamp(day,time,date);
        
        dy.setOnClickListener(new View.OnClickListener() {
    		@Override
			public void onClick(View v) {
    			buildStamp(day,time,date);			
			}
    	}); 
    	tm.setOnClickListener(new View.OnClickListener() {
    		@Override
			public void onClick(View v) {
				buildStamp(day,time,date);			
			}
    	});    	
    	
    	ok.setOnClickListener(new View.OnClickListener() {					
			@Override
			public void onClick(View v) {
				
				Intent ret= new Intent();
				// Returns exactly what the label shows, which is an empty string when both boxes
				// are unchecked.
				ret.putExtra(DA_EX_RETURN, dt.getText().toString());
				setResult(RESULT_OK, ret);
				
				finish();				
			}
		});
    	
    	dec.setOnClickListener(new View.OnClickListener() {					
			@Override
			public void onClick(View v) {
				
				date= decDate();
				buildStamp(day,time,date);
							
			}
		});
    	
    	inc.setOnClickListener(new View.OnClickListener() {					
			@Override
			public void onClick(View v) {
				
				date= incDate();
				buildStamp(day,time,date);
							
			}
		});
    }
	
	@Override
	protected void onStop() {
					
		super.onStop();
		
		writePrefs();		
	}

	String buildStamp(DateFormat day, DateFormat time,
			Date date) {
		
		String stamp = "";
		
		// When neither box is checked, no branch matches and the label is cleared.
		if (dy.isChecked()&&(!tm.isChecked())){
			
			stamp = day.format(date);
			
		}else if (!dy.isChecked()&&tm.isChecked()){
		
			stamp = time.format(date);
		
		}else if ((dy.isChecked()&&tm.isChecked())){
			
			stamp = day.format(date) + " " + time.format(date);
			
		}
		dt.setText(stamp);
		return stamp;
	}
	
	// Steps back one minute when the time is shown, otherwise one day
	Date decDate(){
		
		if (tm.isChecked()) mill = mill - DateUtils.MINUTE_IN_MILLIS;
        else mill = mill - DateUtils.DAY_IN_MILLIS;
         
        return new Date(mill);
	}
	
	// Steps forward one minute when the time is shown, otherwise one day
	Date incDate(){
		if (tm.isChecked()) mill = mill + DateUtils.MINUTE_IN_MILLIS;
        else mill = mill + DateUtils.DAY_IN_MILLIS;
         
        return new Date(mill);
	}
	
	void readPrefs(){
		
		SharedPreferences sp= getPreferences(MODE_PRIVATE);
		dy.setChecked(sp.getBoolean("dy", true));
		tm.setChecked(sp.getBoolean("tm", true));
	}
	
	void writePrefs(){
		
		SharedPreferences sp= getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor pe= sp.edit();
		pe.putBoolean("dy", dy.isChecked());
		pe.putBoolean("tm", tm.isChecked());
		// commit writes the values synchronously before onStop returns.
		pe.commit();
	}
}
