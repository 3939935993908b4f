/*
 * Form screen that reads a start number, an end number and a repeat count from the spinner, checks
 * that both numbers are exactly four digits, and sends them with the lucky-number list to
 * NumberGeratorResultActivity as intent extras. repeatCount changes only when the spinner reports
 * a selection. luckyNumbers starts out holding "1" from addDefaultLuckyNumber, so the lucky-number
 * check passes unless that list is emptied.
 */
package com.melvara.vehicle.ownerinfo.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.melvara.vehicle.ownerinfo.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AppActivity;
import unnamed.OwnerInfoBinding;

public class NumberGenratorActivity extends AppActivity implements AdapterView.OnItemSelectedListener {
    /**
     * All three default to 0, and repeatCount is written only by onItemSelected.
     */
    int endSeries, startSeries, repeatCount;
    ArrayList<String> luckyNumbers = new ArrayList<String>();
    OwnerInfoBinding binding;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.owner_info);
        setupToolbar(binding.toolbar, "Number Generator");
        addDefaultLuckyNumber();
        binding.repeatSpinner.setOnItemSelectedListener(this);
        binding.generateButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                generateNumbers();
            }

        });
        loadBannerAd("YOUR_FACEBOOK_PLACEMENT_ID",binding.cardView);

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Parses the spinner item's text, so every spinner entry must be an integer string or this
        // throws NumberFormatException.
        repeatCount = Integer.parseInt(binding.repeatSpinner.getSelectedItem().toString());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
    /**
     * Parses each string in order, for example ["1"] gives {1}. A non-numeric entry throws
     * NumberFormatException, and an empty list gives an empty array.
     */
    public static int[] toIntArray(List<String> list){
        int[] ret = new int[list.size()];
        for(int i = 0;i < ret.length;i++)
            ret[i] = Integer.parseInt(list.get(i));
        return ret;
    }

    public boolean isFourDigits(String number){
        if(number!=null && number.length()>=1){
            // matches() needs the whole string to be exactly four digits. "0123" passes, while
            // "123" and " 1234" fail, because this check gets the untrimmed text.
            Pattern pattern = Pattern.compile("(\\d{4})");
            Matcher matcher = pattern.matcher(number);
            return matcher.matches();
        }
        return false;
    }
    public void addDefaultLuckyNumber() {
        luckyNumbers.add("1");
    }
    public void generateNumbers() {
        hideKeyboard();
        // The start value comes from startNumber and the end value from endNumber.
        String start = binding.startNumber.getText().toString();
        String end = binding.endNumber.getText().toString();
        if (start.trim().length() <= 0) {
            binding.startNumber.setError("Please enter a valid vehicle start from number");
            return;
        }
        if (end.trim().length() <= 0) {
            binding.endNumber.setError("Please enter a valid vehicle end number");
            return;
        }
        // A parse failure only sets an error and the method goes on. Such text can never pass
        // isFourDigits, so the intent below is sent only after both values were parsed on this
        // call.
        try {
            startSeries = Integer.parseInt(start.trim());
            endSeries = Integer.parseInt(end.trim());
        } catch (NumberFormatException exception) {
            exception.printStackTrace();
            binding.startNumber.setError("Please enter a valid vehicle number");
        }
        if (!isFourDigits(start)) {
            binding.startNumber.setError("Please enter a valid vehicle start from number");
        } else if (!isFourDigits(end)) {
            binding.endNumber.setError("Please enter a valid vehicle end number");
        } else if (luckyNumbers.size() <= 0) {
            Toast.makeText(this, "Please select a lucky number", Toast.LENGTH_SHORT).show();
        } else {
            // These extra keys must match those read in NumberGeratorResultActivity.
            Intent numberResultIntent = new Intent(this, NumberGeratorResultActivity.class);
            numberResultIntent.putExtra("START_SERIES", startSeries);
            numberResultIntent.putExtra("END_SERIES", endSeries);
            numberResultIntent.putExtra("REPEATS", repeatCount);
            numberResultIntent.putExtra("SENTIMENT_NUMBER", toIntArray(luckyNumbers));
            startActivity(numberResultIntent);
        }
    }
}
