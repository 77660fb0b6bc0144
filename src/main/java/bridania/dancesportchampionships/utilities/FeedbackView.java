/*
 * Shows four clickable face images and records the pick as a 1-based selection, where 0 means not
 * answered yet. Clicking an image swaps it to its glow drawable and darkens the other three.
 * getAnswer turns the selection into text, preferring any custom label set for that slot. Images
 * can be hidden or shown again by zero-based index.
 */
package bridania.dancesportchampionships.utilities;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import bridania.dancesportchampionships.R;

public class FeedbackView extends LinearLayout implements View.OnClickListener {
	private ImageView[] imageViews;
	private int selection;
	private String[] customAnswers;
	/**
	 * Indexed like imageViews, so slot i switches between dark[i] and glow[i].
	 */
	private int[] dark = new int[] { R.drawable.verysatisfied_dark,
			R.drawable.satisfied_dark, R.drawable.dissatisfied_dark,
			R.drawable.verydissatisfied_dark };
	private int[] glow = new int[] { R.drawable.verysatisfied_glow,
			R.drawable.satisfied_glow, R.drawable.dissatisfied_glow,
			R.drawable.verydissatisfied_glow };

	public FeedbackView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.selection = 0;
		this.customAnswers = new String[] { "", "", "", "" };
		init();
	}

	public FeedbackView(Context context) {
		super(context);
		this.selection = 0;
		this.customAnswers = new String[] { "", "", "", "" };
		init();
	}

	public FeedbackView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.selection = 0;
		this.customAnswers = new String[] { "", "", "", "" };
		init();
	}

	private void init() {
		// Attaching the inflated layout to this view lets the findViewById calls below locate the
		// four images.
		LayoutInflater.from(getContext()).inflate(R.layout.feedbackoptions,
				this, true);

		this.imageViews = new ImageView[] {
				this.findViewById(R.id.verysatisfied),
				this.findViewById(R.id.satisfied),
				this.findViewById(R.id.dissatisfied),
				this.findViewById(R.id.verydissatisfied) };

		for (ImageView imageView : this.imageViews) {
			imageView.setOnClickListener(this);
		}
	}
	
	public void setCustomAnswer(String verySatisfied, String satisfied,
			String dissatisfied, String veryDissatisfied) {
		// A null argument keeps that slot's earlier label, while an empty string brings back the
		// built-in label.
		if(verySatisfied != null) {
			this.customAnswers[0] = verySatisfied;	
		} 
		
		if(satisfied != null) {
			this.customAnswers[1] = satisfied;	
		} 	
		
		if(dissatisfied != null) {
			this.customAnswers[2] = dissatisfied;	
		} 
		
		if(veryDissatisfied != null) {
			this.customAnswers[3] = veryDissatisfied;	
		} 
	}

	public int getSelection() {
		return this.selection;
	}
	
	public String getAnswer() {
		String answer = "Not answered";
		// The bounds check keeps selection 0 from reading index -1. For example, selection 2 with
		// an empty customAnswers[1] falls through to the switch and yields "Satisfied".
		if (this.selection > 0 && this.selection <= 4 && !this.customAnswers[this.selection-1].isEmpty()) {
			answer = this.customAnswers[this.selection-1];
		} else {
			switch (this.selection) {
			case 1:
				answer = "Very Satisfied";
				break;
			case 2:
				answer = "Satisfied";
				break;
			case 3:
				answer = "Dissatisfied";
				break;
			case 4:
				answer = "Very Dissatisfied";
				break;
			}
		}
		return answer;
	}

	public void disable(int[] indexes) {
		for (int index : indexes) {
			// Indexes here are zero-based, unlike selection, and out-of-range values are skipped.
			if (index < this.imageViews.length && index >= 0) {
				this.imageViews[index].setVisibility(View.GONE);
			}
		}
	}

	public void enable(int[] indexes) {
		for (int index : indexes) {
			if (index < this.imageViews.length && index >= 0) {
				this.imageViews[index].setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < this.imageViews.length; i++) {
			// Images are matched by view id, and the selection becomes the clicked slot plus one.
			if (this.imageViews[i].getId() == v.getId()) {
				this.imageViews[i].setImageResource(this.glow[i]);
				this.selection = i + 1;
			} else {
				this.imageViews[i].setImageResource(this.dark[i]);
			}
		}
	}
}
