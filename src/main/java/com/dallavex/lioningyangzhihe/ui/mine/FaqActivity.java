/*
 * Shows a three-level expandable FAQ list in a RecyclerView through NodeSectionAdapter. buildNodes
 * builds the whole tree locally from fixed placeholder text, and initView hands it to the adapter
 * once. initView never calls the UserInfoPresenter made in createPresenter, so no data for this
 * screen comes from it.
 */
package com.dallavex.lioningyangzhihe.ui.mine;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.dallavex.frame.mylibrary.base.BaseActivity;
import com.dallavex.frame.mylibrary.bean.NodeFaqBean;
import com.dallavex.frame.mylibrary.bean.NodeFaqValueBean;
import com.dallavex.frame.mylibrary.bean.NodeTitleBean;
import com.dallavex.lioningyangzhihe.R;
import com.dallavex.lioningyangzhihe.adapter.NodeSectionAdapter;

import account.UserInfoPresenter;

import java.util.ArrayList;
import java.util.List;

public class FaqActivity extends BaseActivity<UserInfoPresenter> {

    @BindView(R.id.mrv)
    public RecyclerView mrv;

    /**
     * Created with the activity, so it already exists when initView attaches it to mrv.
     */
    public NodeSectionAdapter adapter = new NodeSectionAdapter();

    /**
     * Builds 8 titles, since i runs 0 to 7. Each title has 6 questions, since j runs 0 to 5
     * inclusive, and each question has one answer node. That makes 8 + 48 + 48 = 104 nodes in all.
     */
    private List<BaseNode> buildNodes() {
        List<BaseNode> nodes = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            List<BaseNode> childNodes = new ArrayList<>();
            for (int j = 0; j <= 5; j++) {
                List<BaseNode> answerNodes = new ArrayList<>();
                NodeFaqValueBean answer = new NodeFaqValueBean("sfbhdjdhfjsjfsjfd");
                answerNodes.add(answer);

                // The child list passed to each constructor is what puts a node under its parent:
                // answers under questions, questions under titles.
                NodeFaqBean childNode = new NodeFaqBean(answerNodes, "Second Node " + j);
                childNodes.add(childNode);
            }

            NodeTitleBean titleNode = new NodeTitleBean(childNodes, "First Node " + i);
            nodes.add(titleNode);
        }
        return nodes;
    }

    @Override
    public void initView() {
        mrv.setLayoutManager(new LinearLayoutManager(context));
        mrv.setAdapter(adapter);
        // The layout manager and adapter are attached before the data arrives. The top-level list
        // holds only the 8 title nodes.
        adapter.setNewData(buildNodes());
    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(context);
    }


    @Override
    public boolean isTitleBarHidden() {
        return false;
    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_faq;
    }

    @Override
    public String getTitleText() {
        return "常用问题";
    }
}
