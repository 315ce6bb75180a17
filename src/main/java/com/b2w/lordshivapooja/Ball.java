package com.b2w.lordshivapooja;

public class Ball {
	float x;
	float y;
	float vx;
	float  vy;
	int gift;
	int baseType;
	boolean baloonFlag;
	
	/**
	 * Sets every field, including baseType and baloonFlag.
	 */
	void setBall(float _x, float _y, float _vx, float _vy, int _gift, int _baseType, boolean _baloonFlag){
		x= _x;
		y=_y;
		vx=_vx;
		vy=_vy;
		gift= _gift;
		baseType=_baseType;
		baloonFlag=_baloonFlag;
	}
	
	/**
	 * Leaves baseType and baloonFlag as they were.
	 */
	void setBall(float _x, float _y, float _vx, float _vy, int _gift){
		x= _x;
		y=_y;
		vx=_vx;
		vy=_vy;
		gift= _gift;
	}

}
