/*
 * Holds one product variant built from a GoodsItem, with whitespace-stripped tier labels. Product
 * copies its four tier strings onto each variant, and buildOptions then combines these with the
 * labels to produce distinct options for one tier. findVariant and matchesKeys locate a variant by
 * its third and fourth tier labels.
 */
package com.milevan.bgy.goods.model;

import android.text.TextUtils;

import com.milevan.bgy.soap.model.GoodsItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Variant implements Serializable {

	public String tierOneLabel;
	public String tierTwoLabel;
	public String tierThreeLabel;
	public String tierFourLabel;
	public String name;
	public String sku;
	public double price;
	public double originalPrice;
	public String unit;
	public int stock;
	public String tierOnePrice;
	public String tierTwoPrice;
	public String tierThreePrice;
	public String tierFourPrice;

	/**
	 * A null item leaves every field default. Otherwise the four labels are stripped and are never
	 * null.
	 */
	public Variant(GoodsItem e) {
		if (null != e) {
			this.sku = e.barcode;
			this.name = e.code;
			this.price = e.costPrice;
			this.unit = e.id;
			this.originalPrice = e.price;
			this.stock = e.quantity;
			this.tierOneLabel = stripSpaces(e.skuVal);
			this.tierTwoLabel = stripSpaces(e.skuVal2);
			this.tierThreeLabel = stripSpaces(e.skuValId);
			this.tierFourLabel = stripSpaces(e.skuValId2);
		}
	}
	
	/**
	 * Returns the first variant whose third and fourth labels match the keys, and null for a null
	 * or empty list or when none matches.
	 */
	public static Variant findVariant(List<Variant> items, String tierThreeCode, String tierFourCode){
		if(null != items && !items.isEmpty()){
			for (Variant variant : items) {
				if(variant.matchesKeys(tierThreeCode, tierFourCode)){
					return variant;
				}
			}
		}
		
		return null;
	}

	private String stripSpaces(String baseInput) {
		return null == baseInput ? "" : baseInput.replaceAll("\\s*", "");
	}
	
	/**
	 * Tier 1 builds each option from the first and third strings, and any other index from the
	 * second and fourth. Duplicates, judged by VariantOption.equals on primaryCode and matchCode,
	 * are skipped and the first one kept. Three variants with matchCode r, r, b and the same
	 * primaryCode give two options. A null or empty input returns null.
	 */
	public static List<VariantOption> buildOptions(List<Variant> variants, int tierIndex){
		List<VariantOption> options = null;
		if(null != variants && !variants.isEmpty()){
			options = new ArrayList<VariantOption>();
			for (Variant variant : variants) {
				VariantOption option;
				if (tierIndex == 1) {
					option = new VariantOption(1, variant.tierOnePrice,	variant.tierThreePrice, variant.tierThreeLabel, variant.tierOneLabel);
				} else {
					option = new VariantOption(tierIndex, variant.tierTwoPrice, variant.tierFourPrice, variant.tierFourLabel, variant.tierTwoLabel);
				}
				if (!options.contains(option)) {
					options.add(option);
				}
			}
		}
		
		return options;
	}
	
	/**
	 * An empty label matches only an empty or null key. Example: labels "" and "x" match keys null
	 * and "x", but not "y" and "x".
	 */
	public boolean matchesKeys(String key1, String key2){
		boolean firstFound = false;
		if(TextUtils.isEmpty(this.tierThreeLabel)){
			firstFound = TextUtils.isEmpty(key1);
		}else{
			firstFound = this.tierThreeLabel.equals(key1);
		}
		
		if(TextUtils.isEmpty(this.tierFourLabel)){
			return firstFound && TextUtils.isEmpty(key2);
		}else{
			return firstFound && this.tierFourLabel.equals(key2);
		}
	}
}
