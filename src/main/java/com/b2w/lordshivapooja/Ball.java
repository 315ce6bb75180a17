package com.b2w.lordshivapooja;

public class Ball {
	float x;
	float y;
	float vx;
	float  vy;
	int gift;
	int baseType;
	boolean balloonFlag;
	
	/**
	 * Sets every field, including baseType and balloonFlag.
	 */
	void setBall(float _x, float _y, float _vx, float _vy, int _gift, int _baseType, boolean _balloonFlag){
		x= _x;
		y=_y;
		vx=_vx;
		vy=_vy;
		gift= _gift;
		baseType=_baseType;
		balloonFlag=_balloonFlag;
	}
	
	/**
	 * Leaves baseType and balloonFlag as they were.
	 */
	void setBall(float _x, float _y, float _vx, float _vy, int _gift){
		x= _x;
		y=_y;
		vx=_vx;
		vy=_vy;
		gift= _gift;
	}

}
