/*
 * Reads a contact chosen through an Intent whose data URI points to that contact. getPermission
 * only checks whether the URI returns any row. getContactInfo reads the contact's _ID from that
 * URI and then walks all of the contact's rows in the Data table. It puts the name, phone, email
 * and note into a map under "name", "mobile", "email" and "momo". It returns null when the first
 * query has no row or when any exception occurs.
 */
package com.us150804.youlife.app.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.HashMap;

/**
 * 说明: 通讯录
 */

public class ContactUtils {
	/**
	 * Returns true only if the picked URI yields at least one row, and the cursor is closed on
	 * both branches.
	 */
	public static boolean getPermission(Context cxt, Intent data) {
		ContentResolver reContentResolverol = cxt.getContentResolver();

		// A null projection and null selection return all columns of the picked row.
		Cursor cursor = reContentResolverol.query(data.getData(), null, null, null, null);
		if (cursor.moveToFirst() == false) {// 判断有没有授权开启读联系人权限
			if (!cursor.isClosed()) {// 及时关闭游标
				cursor.close();
			}
			return false;
		} else {
			if (!cursor.isClosed()) {// 及时关闭游标
				cursor.close();
			}
			return true;
		}
	}

	/**
	 * 根据uri 得到 联系人的资料
	 * 
	 * @param data
	 */
	public static HashMap<String, String> getContactInfo(Context cxt, Intent data) {
		ContentResolver reContentResolverol = cxt.getContentResolver();

		Cursor cursor = null;
		try {
			// 联系人id
			cursor = reContentResolverol.query(data.getData(), null, null, null, null);
			if (cursor.moveToFirst() == false) {// 判断有没有授权开启读联系人权限
				return null;
			}
			// The first cursor is closed before the variable is reused, so the finally block only
			// has to close the second one.
			String cid = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
			if (!cursor.isClosed()) {// 及时关闭游标
				cursor.close();
			}
			// The selection joins cid into the text and matches every Data row of this contact,
			// where each row holds one kind of field.
			cursor = reContentResolverol.query(ContactsContract.Data.CONTENT_URI, null, ContactsContract.Data.CONTACT_ID + " = " + cid, null,
					null);

			// Keys are added only for the kinds found, so a contact with no phone row has no
			// "mobile" entry.
			HashMap<String, String> result = new HashMap<String, String>();

			String name = ""; // 联系人名称
			String phone = ""; // 联系人号码

			// 遍历该联系人的各项数据
			while (cursor.moveToNext()) {
				String mimetype = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.Data.MIMETYPE));

				switch (mimetype) {
				case ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE:
					// For a structured-name row, DATA1 holds the display name.
					name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.Data.DATA1));
					result.put("name", name);
					break;
				case ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE:

					// 获取电话号码
					phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
					// 获取该电话号码的类型
					int type = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
					// Spaces are removed, so "12 34 56" is stored as "123456". Each phone row
					// overwrites "mobile", so the last phone row read is the one kept.
					result.put("mobile", phone.trim().replaceAll(" ", ""));
					// Every case only breaks, so the phone type does not change what is stored.
					switch (type) {
					case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME:
						break;

					case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK:
						break;

					case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
						break;

					case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
						break;

					case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
						break;

					case ContactsContract.CommonDataKinds.Phone.TYPE_OTHER:
						break;

					case ContactsContract.CommonDataKinds.Phone.TYPE_PAGER:
						break;

					case ContactsContract.CommonDataKinds.Phone.TYPE_CALLBACK:
						break;

					case ContactsContract.CommonDataKinds.Phone.TYPE_CAR:
						break;

					case ContactsContract.CommonDataKinds.Phone.TYPE_COMPANY_MAIN:
						break;

					case ContactsContract.CommonDataKinds.Phone.TYPE_ISDN:
						break;

					case ContactsContract.CommonDataKinds.Phone.TYPE_MAIN:
						break;

					case ContactsContract.CommonDataKinds.Phone.TYPE_MMS:
						break;

					case ContactsContract.CommonDataKinds.Phone.TYPE_OTHER_FAX:
						break;

					case ContactsContract.CommonDataKinds.Phone.TYPE_RADIO:
						break;

					case ContactsContract.CommonDataKinds.Phone.TYPE_TELEX:
						break;

					case ContactsContract.CommonDataKinds.Phone.TYPE_TTY_TDD:
						break;

					case ContactsContract.CommonDataKinds.Phone.TYPE_WORK_MOBILE:
						break;

					case ContactsContract.CommonDataKinds.Phone.TYPE_WORK_PAGER:
						break;
					}
					break;
				case ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE:
					// For an email row DATA1 is the address, and a later email row overwrites an
					// earlier one.
					String email = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.Data.DATA1));
					result.put("email", email);
					break;
				case ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE:
					String desc = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.Data.DATA1));
					// The note text is stored under the key "momo".
					result.put("momo", desc);

					break;
				case ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE:
					String country = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY));

					String street = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.STREET));

					String pobox = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.POBOX));

					String neighborhood = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.NEIGHBORHOOD));

					String city = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.CITY));

					String region = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.REGION));

					String postcode = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE));

					int type2 = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.TYPE));

					switch (type2) {
					case ContactsContract.CommonDataKinds.StructuredPostal.TYPE_CUSTOM:
						break;

					case ContactsContract.CommonDataKinds.StructuredPostal.TYPE_HOME:

						break;

					case ContactsContract.CommonDataKinds.StructuredPostal.TYPE_OTHER:
						break;

					case ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK:
						break;
					}
					break;
				default:
					break;

				}
			}
			// This can be an empty map when the contact has none of the handled kinds.
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception, for example from a null cursor or a missing column, gives the same
			// null as the no-row case.
			return null;
		} finally {
			// Also covers the early return when there is no first row, where the first cursor is
			// still open.
			if (cursor != null && !cursor.isClosed()) {// 及时关闭游标
				cursor.close();
			}
		}
	}
}
