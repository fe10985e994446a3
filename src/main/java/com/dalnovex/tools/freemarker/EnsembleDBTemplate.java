/*
 * Renders the classpath template db.ftl once for a fixed list of database tables and writes the
 * result to standard output. process builds one map per table name, gathers the maps under the
 * template variable tables, and passes that model to FreeMarker; main only runs process.
 */
package com.dalnovex.tools.freemarker;

import com.dalnovex.galaxy.util.JsonUtils;

import freemarker.template.Template;
import freemarker.template.TemplateException;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EnsembleDBTemplate extends FreemarkerUtil {

	/**
	 * Table names fed to the template, in this order; adding a name here adds one more entry to
	 * the output model.
	 */
	private String [] tables = new String[]{	
			"CD_CARD_ARCH" ,
			"CD_CARD_CHG" ,
			"CD_POS_AUTH_REG" ,
			"CIF_CLIENT" ,
			"CIF_CLIENT_ATTR" ,
			"CIF_CLIENT_BLOCK" ,
			"CIF_CLIENT_BLOCK_LOG" ,
			"CIF_CLIENT_COMMISSION" ,
			"CIF_CLIENT_CONF_INFO" ,
			"CIF_CLIENT_CONTACT_TBL" ,
			"CIF_CLIENT_CORP" ,
			"CIF_CLIENT_DOCUMENT" ,
			"CIF_CLIENT_INDVL" ,
			"CIF_CLIENT_MERGE" ,
			"CIF_CLIENT_RATE" ,
			"CIF_CLIENT_RESTRAINTS" ,
			"CIF_CLIENT_USED_INFO" ,
			"CIF_CLIENT_VERIFICATION" ,
			"CIF_CROSS_RELATIONS" ,
			"CIF_CROSS_RELATIONS_HIST" ,
			"CIF_SETTLE_DEFAULT" ,
			"CIF_SIGNATORY" ,
			"CIF_SIGNATURE" ,
			"MB_AC_HIST" ,
			"MB_ACCT" ,
			"MB_ACCT_AGREEMENT" ,
			"MB_ACCT_AMEND" ,
			"MB_ACCT_ATTACH" ,
			"MB_ACCT_BALANCE" ,
			"MB_ACCT_DISCOUNT" ,
			"MB_ACCT_DOSS" ,
			"MB_ACCT_EVENT_PRETERM" ,
			"MB_ACCT_EVENT_REGISTER" ,
			"MB_ACCT_EVENT_REGISTER_DTLS" ,
			"MB_ACCT_INT_DETAIL" ,
			"MB_ACCT_INT_MATRIX" ,
			"MB_ACCT_RELATION" ,
			"MB_ACCT_RENEW" ,
			"MB_ACCT_SCHEDULE" ,
			"MB_ACCT_SCHEDULE_DETAIL" ,
			"MB_ACCT_SCHEDULE_HIST" ,
			"MB_ACCT_SEQ" ,
			"MB_ACCT_SETTLE" ,
			"MB_ACCT_STATS" ,
			"MB_ACCT_WITHDRAW_TYPE" ,
			"MB_AGREEMENT" ,
			"MB_APPR_LETTER" ,
			"MB_APPR_LETTER_SUB" ,
			"MB_CHEQUE_DUD" ,
			"MB_CLIENT_CHARGE_AGRT" ,
			"MB_COMMISSION_HIST" ,
			"MB_CONTACT_LIST" ,
			"MB_DEPOSIT_CERT_REC" ,
			"MB_DEPOSIT_CERT_VOUCHER_DTL" ,
			"MB_EXCHANGE_TRAN_ATTACH" ,
			"MB_EXCHANGE_TRAN_HIST" ,
			"MB_FINANCIAL_ACCT" ,
			"MB_FINANCIAL_IN_DETAIL" ,
			"MB_FINANCIAL_OUT_DETAIL" ,
			"MB_GL_HIST" ,
			"MB_GL_HIST_BACKUP" ,
			"MB_IMPOUND_INFO" ,
			"MB_INVOICE" ,
			"MB_JOINT_ACCT" ,
			"MB_LG_REGISTER" ,
			"MB_LG_TRAN" ,
			"MB_MATURITY_AMEND" ,
			"MB_MISC_HIST" ,
			"MB_OD_FACILITY" ,
			"MB_OSD_SERV_CHARGE" ,
			"MB_PASSWORD" ,
			"MB_PASSWORD_HIST" ,
			"MB_PB_CONTENT" ,
			"MB_PRECONTRACT" ,
			"MB_RECEIPT" ,
			"MB_RECEIPT_DETAIL" ,
			"MB_RESTRAINTS" ,
			"MB_RESTRAINTS_HIST" ,
			"MB_SEAL_RELATION" ,
			"MB_SEAL_RELATION_HIST" ,
			"MB_SERV_CHARGE" ,
			"MB_SERV_CHARGE_HIST" ,
			"MB_SERVICE_CHARGE" ,
			"MB_TD_CALL_HIST" ,
			"MB_TDA_HIST" ,
			"MB_TRAN_HIST" ,
			"MB_UNPAID_CHARGE" ,
			"MB_VOUCHER_LOST" ,
			"MB_VOUCHER_LOST_DETAIL" ,
			"MM_DETAIL" ,
			"MM_DETAIL_HIST" ,
			"MM_RENEW_DEFAULTS"	};
		

	public void process() {
		// Loaded through FreemarkerUtil from the /ftl folder on the classpath.
		Template t = getTemplate("db.ftl");

		// Raw list of maps, each with the keys name and objName for one table.
		List lists = new ArrayList();
		for(String table: tables){
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("name", table);
			// An underscore is prepended before case conversion, e.g. the input for MB_ACCT is
			// _MB_ACCT; objName holds whatever JsonUtils returns for it.
			map.put("objName", JsonUtils.convertHumpCase("_"+table));
			lists.add(map );
		}
		
		HashMap<String, Object> outMap = new HashMap<String, Object>();
		outMap.put("tables", lists );

		// 构造数据Writer流,写到System.out
		
		try {
			// With no charset given, the writer encodes output in the platform default charset;
			// template and I/O errors are only printed, not rethrown.
			t.process(outMap, new OutputStreamWriter(System.out));
		} catch (TemplateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Entry point that renders all listed tables to the console.
	 */
	public static void main(String[] args) {
		EnsembleDBTemplate template = new EnsembleDBTemplate();
		template.process();
	}

}
