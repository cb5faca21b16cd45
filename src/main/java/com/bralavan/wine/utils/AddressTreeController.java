/*
 * Builds a tree of AddressBean nodes from a flat list linked by pid. Roots are either the entries
 * with pid 0 or a list the caller passes in. getTree walks from each root, and getChild
 * recursively gathers and id-sorts each node's children and stores them with setChild. One id map
 * is shared across the whole walk, so each id is attached only once.
 */
package com.bralavan.wine.utils;

import com.bralavan.wine.bean.updatebean.AddressBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class AddressTreeController {
    private String TAG = "AddressTreeController";
    private ArrayList<AddressBean> rootList;//第一层数据
    private ArrayList<AddressBean> bodyList;//所有子数据

    /**
     * @param all 所有child数据
     * */
    public AddressTreeController(ArrayList<AddressBean> all) {
        this.bodyList = all;

        //tree容器
        ArrayList<AddressBean> tree = new ArrayList<>();
        //从总数据中提取最顶层目录
        for (int i = 0; i < bodyList.size(); i++) {

            if (bodyList.get(i).getPid() == 0) {
                tree.add(bodyList.get(i));
            }
            // rootList is set only on the last pass, so an empty list leaves it null. getTree
            // returns early in that case.
            if (i == bodyList.size() - 1) {
                //排序
                Collections.sort(tree, (a1, a2) -> a1.getId() - a2.getId());
                this.rootList = tree;
            }
        }
    }

    /**
     * @param root 最高层目录
     * @param body 所有child数据
     */
    public AddressTreeController(ArrayList<AddressBean> root, ArrayList<AddressBean> body) {
        this.rootList = root;
        this.bodyList = body;
    }

    /**
     * @return 返回以rootList为第一层子节点的树
     */
    public ArrayList<AddressBean> getTree() {
        if (bodyList == null || bodyList.isEmpty()) {
            DkLogUtils.d(TAG, "getTree: null");
            return new ArrayList<>();
        }

        // This map is shared by every root's walk, so a node placed under one root cannot be
        // placed again under another.
        Map<Integer,Integer> idMap=new HashMap<>();

        rootList.forEach(beanTree -> {
            getChild(beanTree,idMap);
        });
        return rootList;
    }

    /**
     *
     * @param beanTree 上级节点
     * @param idMap 已归入树中的节点id及其上级id
     */
    public void getChild(AddressBean beanTree,Map<Integer,Integer> idMap) {
        ArrayList<AddressBean> childList = new ArrayList<>();

        bodyList.stream().filter(c->{
            // The stream handles one element at a time, so a second entry with an already placed
            // id is skipped by the time it gets here.
            if (idMap.containsKey(c.getId())){
                return false;
            }
            return true;
        }).filter(c->{
            return c.getPid().equals(beanTree.getId());
        }).forEach(c->{
            idMap.put(c.getId(),c.getPid());
            // Children are completed depth-first before being added. For example, with root 1,
            // nodes 5 and 3 under pid 1, and node 7 under pid 3, node 1 gets [3, 5] and node 3
            // gets [7].
            getChild(c,idMap);
            childList.add(c);
        });

        //排序
        Collections.sort(childList, new Comparator<AddressBean>() {
            @Override
            public int compare(AddressBean o1, AddressBean o2) {
                return o1.getId() - o2.getId();
            }

        });
        beanTree.setChild(childList);//抛出一个存入该节点子数据的结果集
    }


}
