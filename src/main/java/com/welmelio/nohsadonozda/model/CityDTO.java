/*
 * Represents a city with a numeric city code, a name, a separate string code and the province it
 * belongs to, mapped to JSON by Gson on top of BaseDTO's shared fields.
 */
package com.welmelio.nohsadonozda.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CityDTO extends BaseDTO implements Serializable {

	/**
	 * Fixes the Java serialization version, so streams are accepted only by builds of this class
	 * that keep the same value.
	 */
	private static final long serialVersionUID = 1L;

	// CODE
	@Expose
@SerializedName("cityCode")
    public Long cityCode;
	@Expose
@SerializedName("cityName")
    public String cityName;
	// CODE
	@Expose
@SerializedName("code")
    public String code;

	@Expose
@SerializedName("provinceDTO")
    public ProvinceDTO provinceDTO;

	@Override
	public Long getRowId() {
		return rowId;
	}
	@Expose
@SerializedName("rowId")
    public Long rowId;

	public Long getCityCode() {
		return cityCode;
	}
	public String getCityName() {
		return cityName;
	}
	public String getCode() {
		return code;
	}
	public ProvinceDTO getProvinceDTO() {
		return provinceDTO;
	}
	public void setCityCode(Long cityCode) {
		this.cityCode = cityCode;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public void setCode(String code) {

		this.code = code;
	}
	public void setProvinceDTO(ProvinceDTO provinceDTO) {
		this.provinceDTO = provinceDTO;
	}
	/**
	 * Unlike the other DTOs' id setters, this one takes a boxed Long, so passing null clears the
	 * id.
	 */
	public void setRowId(Long rowId) {
		this.rowId = rowId;
	}

	

}
