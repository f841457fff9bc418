/*
 * Data object pairing a row id with a ComboValDTO type and a User, read and written through plain
 * getters and setters.
 */
package com.welmelio.nohsadonozda.model.supporter;

import com.welmelio.nohsadonozda.model.BaseDTO;
import com.welmelio.nohsadonozda.model.ComboValDTO;
import com.welmelio.nohsadonozda.model.User;

public class SupporterDTO extends BaseDTO {
	public long rowId;
	public ComboValDTO type;
	public User user;

	/**
	 * The primitive rowId is boxed to Long here, so it is never null and an unset row reads 0.
	 */
	@Override
	public Long getRowId() {
		return rowId;
	}

	public ComboValDTO getType() {
		return type;
	}

	public User getUser() {
		return user;
	}

	public void setRowId(long rowId) {
		this.rowId = rowId;
	}

	public void setType(ComboValDTO type) {
		this.type = type;
	}

	public void setUser(User user) {
		this.user = user;
	}

}
