package de.sellelia.community;

import java.util.Date;

public class ChristmasManager {
	
	private int Advent;
	public int getAdvent(){return Advent;}
	
	
	public void init(){
		@SuppressWarnings("deprecation")
		Date Advent1 = new Date(Date.UTC(2016 - 1900, 10, 27, 0, 0, 0));
		@SuppressWarnings("deprecation")
		Date Advent2 = new Date(Date.UTC(2016 - 1900, 11, 4, 0, 0, 0));
		@SuppressWarnings("deprecation")
		Date Advent3 = new Date(Date.UTC(2016 - 1900, 11, 11, 0, 0, 0));
		@SuppressWarnings("deprecation")
		Date Advent4 = new Date(Date.UTC(2016 - 1900, 11, 18, 0, 0, 0));
		
		// Checked from the fourth date down, so the latest date already passed sets Main.week;
		// if none is, Main.week keeps its previous value.
		if(Advent4.before(new Date())){
			Main.week = 4;
		}	else if(Advent3.before(new Date())){
			Main.week = 3;
		}	else if(Advent2.before(new Date())){
			Main.week = 2;
		}	else if(Advent1.before(new Date())){
			Main.week = 1;
			}
	}
}
